package unnamed

/**
 * The app's Hilt module for the application-wide managers. Its provider bodies are inlined in
 * AppComponent.SwitchingProvider, which only checks that the module is there.
 */
class AppModule
