package app.chat2;

import android.net.Uri;
import android.util.Log;

/**
 * Success listener whose kind picks how target and result are cast; any kind other than 0 takes
 * the upload branch.
 */
public final class ResultDispatcher implements f7.e_2 {

    public final int kind;
    public final Object target;

    public ResultDispatcher(Object obj, int n) {
        kind = n;
        target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                xh.l_2 function1 = (xh.l_2) this.target;
                u.b_2.o(function1, "$tmp0");
                function1.invoke((w8.d) obj);
                return;
            // Target must be an sg.b_2.a_2 and the result a Uri, or the casts throw; the emitter
            // gets the URI as a string.
            default:
                ig.d emitter = (ig.d) this.target;
                Uri uri = (Uri) obj;
                u.b_2.o(emitter, "$e");
                Log.d("_____VIDEO", "uploading video successed");
                String uriString = uri.toString();
                u.b_2.m(uriString, "uri.toString()");
                ((sg.b_2.a_2) emitter).d(uriString);
                return;
        }
    }
}
