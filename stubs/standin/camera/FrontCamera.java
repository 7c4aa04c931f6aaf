// Stand-in for the device's front camera, which live detection (HtcjActivity) photographs the user with: a device
// this host lacks. It gives a plain frame, a JPEG of a face-coloured oval on grey.
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;

public class FrontCamera {
    public static byte[] takePicture() {
        Bitmap frame = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.GRAY);
        Paint face = new Paint();
        face.setColor(Color.rgb(232, 190, 160));
        canvas.drawOval(25, 25, 95, 125, face);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
