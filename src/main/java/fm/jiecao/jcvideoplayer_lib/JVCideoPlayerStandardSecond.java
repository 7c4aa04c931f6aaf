package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of a note's video in the notes list: the library's standard player with its cover image.
 */
public class JVCideoPlayerStandardSecond extends JCVideoPlayerStandard {

    public JVCideoPlayerStandardSecond(Context context) {
        super(context);
    }

    public JVCideoPlayerStandardSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
