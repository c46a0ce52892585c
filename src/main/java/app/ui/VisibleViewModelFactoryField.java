package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the view-model factory field that the injector sets. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface VisibleViewModelFactoryField {
}
