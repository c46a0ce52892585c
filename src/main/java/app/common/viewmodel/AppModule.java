package app.common.viewmodel;

/** The module behind AppServicesFactory; it provides the Repository and holds no state. */
public final class AppModule {
}
