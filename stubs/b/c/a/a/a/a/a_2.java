/*
 * Stand-in for the obfuscated outside class b.c.a.a.a.a.a_2, whose work is unknown. GMAdMgr.initSDK
 * calls d(Context); this stand-in only keeps the context it is given.
 */
package b.c.a.a.a.a;

import android.content.Context;

public class a_2 {
    public static Context context;

    public static void d(Context c) {
        context = c;
    }
}
