/*
 * Checks under Robolectric that, after the harness launch, starting ads hands the game scripts
 * exactly one remote-config call carrying the default values.
 */
package org.cocos2dx.javascript;

import static com.sysarix.game.GameHarness.launch;
import static com.sysarix.game.GameHarness.scripts;
import static org.junit.Assert.assertEquals;

import com.sysarix.game.cocos.JS2J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void adStartSendsTheRemoteConfigDefaultsToTheScripts() {
        launch();
        JS2J.js2JSysarixAdStart();
        // The list must match in full, so any other script recorded after launch makes this fail.
        assertEquals(List.of("CAd.instance.Ad.JSBRemoteConfig(3,30,60)"), scripts());
    }
}
