package unnamed

/** The onboarding's pages, in order. */
enum class OnboardPages { INTRO_1, INTRO_2, INTRO_3 }
