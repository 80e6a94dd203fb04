package unnamed

/** The onboarding's pages, in order: the intro pages, then the store page. */
enum class OnboardPages { INTRO_1, INTRO_2, INTRO_3, STORE }
