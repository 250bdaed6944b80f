package androidx.lifecycle;

import kotlin.reflect.KClass;

import viewmodel.ModelExtras;

/**
 * Stand-in for ViewModelProvider.Factory as newer lifecycle shapes it, with the creation-extras
 * forms lifecycle 2.3.1 lacks; a is create(Class), which ViewModelProvider calls.
 */
public interface l0_2 extends ViewModelProvider.Factory {
    ViewModel a(Class modelClass);

    ViewModel c(KClass modelClass, ModelExtras extras);

    ViewModel d(Class modelClass, ModelExtras extras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(a(modelClass));
    }
}
