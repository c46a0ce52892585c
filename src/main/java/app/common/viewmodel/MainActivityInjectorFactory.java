/*
 * Supplies, on each get, a new MainActivitySubcomponentBuilder created as an inner instance of the
 * given AppComponent.
 */
package app.common.viewmodel;

import javax.inject.Provider;

public class MainActivityInjectorFactory implements Provider<Object> {
    public final AppComponent component;

    public MainActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MainActivitySubcomponentBuilder(null);
    }
}
