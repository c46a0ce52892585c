/*
 * Supplies a new RegistrationFragmentSubcomponentBuilder on each get, bound to the given activity
 * subcomponent, so fragment injection reads that activity's view-model providers.
 */
package app.common.viewmodel;

import javax.inject.Provider;

public class RegistrationFragmentBuilderProvider implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    public RegistrationFragmentBuilderProvider(AppComponent.MainActivitySubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        return subcomponent.new RegistrationFragmentSubcomponentBuilder(null);
    }
}
