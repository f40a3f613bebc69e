/*
 * Checks the generated activity component builder. Each setter rejects null with
 * NullPointerException, and build() throws IllegalStateException unless both the activity module
 * and the app component were supplied. The two build cases each leave out a different one of these
 * parts.
 */
package com.dorletec.nasa.di.component;

import static org.junit.Assert.assertThrows;

import com.dorletec.nasa.app.App;
import com.dorletec.nasa.di.module.ActivityModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaggerActivityComponentTest {

    @Test
    public void builderRefusesNullAndMissingParts() {
        assertThrows(NullPointerException.class, () -> DaggerActivityComponent.builder().activityModule(null));
        assertThrows(NullPointerException.class, () -> DaggerActivityComponent.builder().appComponent(null));
        assertThrows(IllegalStateException.class,
                () -> DaggerActivityComponent.builder().appComponent(App.getAppComponent()).build());
        // A module built with a null argument is accepted by the setter; this build fails only
        // because the app component is missing.
        assertThrows(IllegalStateException.class,
                () -> DaggerActivityComponent.builder().activityModule(new ActivityModule(null)).build());
    }
}
