/*
 * Keeps one shared Fptr, created lazily; settings apply only at creation, so later settings are
 * ignored until close destroys and clears it.
 */
package ru.evvitra.devices.print.atol;

import android.content.Context;

import ru.atol.drivers10.fptr.Fptr;

public class Atol10ConnectionFactory {
    private static Fptr fptr;

    public static Fptr getConnection(Context context, String settings){
        if(fptr == null){
            fptr = new Fptr(context);
            fptr.setSettings(settings);
        }
        return fptr;
    }

    public static void close(){
        if(fptr != null){
            fptr.destroy();
        }
        fptr = null;
    }
}
