// Host part: the device's launcher: starts the app over stubs/music under Robolectric and prints the texts on its screen (mvn -q test -Dtest=StartApp).
package com.dravenex.ios11.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppHost.start();
        for (String text : AppHost.screen()) System.out.println(text);
    }
}
