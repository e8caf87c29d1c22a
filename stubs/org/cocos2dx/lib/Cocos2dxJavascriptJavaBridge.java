// Stand-in for the Cocos2d-x JS bridge: there is no JS engine here, so each script is printed and
// kept, in order, in evaluated.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> evaluated = new ArrayList<String>();

    /**
     * Returns nothing here, unlike the engine's native evalString, which returns an int.
     */
    public static void evalString(String script) {
        System.out.println("JS <- " + script);
        evaluated.add(script);
    }
}
