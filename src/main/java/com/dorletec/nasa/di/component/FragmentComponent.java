/*
 * Declares what DaggerFragmentComponent must implement: getActivity returns the FragmentScope
 * Activity from FragmentModule, and each inject call fills one concrete page type, since members
 * injection is matched on the declared parameter type.
 */
package com.dorletec.nasa.di.component;

import android.app.Activity;

import com.dorletec.nasa.di.module.FragmentModule;
import com.dorletec.nasa.di.scope.FragmentScope;
import com.dorletec.nasa.ui.fragments.Card3Fragment;
import com.dorletec.nasa.ui.fragments.Card4Fragment;
import com.dorletec.nasa.ui.fragments.CardsFragment;
import com.dorletec.nasa.ui.fragments.RecommendFragment;

import dagger.Component;

/**
 * Fragment-scoped graph depending on AppComponent; one inject overload per page.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

    void inject(CardsFragment cardsFragment);

    void inject(RecommendFragment recommendFragment);

    void inject(Card3Fragment card3Fragment);

    void inject(Card4Fragment card4Fragment);
}
