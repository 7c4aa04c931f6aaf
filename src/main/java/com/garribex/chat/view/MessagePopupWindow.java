/*
 * Builds a popup menu from the popu_message layout. Rows blocked by the core manager's limits or
 * by the local flags are hidden along with their divider views, and the remaining rows are wired
 * to the caller's click listener with restyled text. The window wraps its content, is focusable,
 * and closes when touched outside. The constructor dims the host activity window, and the dismiss
 * listener restores full opacity.
 */
package com.garribex.chat.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.CoreManager;

public class MessagePopupWindow extends PopupWindow {

    public MessagePopupWindow(final FragmentActivity context, View.OnClickListener itemsOnClick, CoreManager coreManager) {
        super(context);
        // Limits are read once here, so a popup that is already built does not follow later limit
        // changes.
        boolean cannotCreateGroup = coreManager.getLimit().cannotCreateGroup();
        boolean cannotSearchFriend = coreManager.getLimit().cannotSearchFriend();
        // Both flags are fixed to true, so any direct LinearLayout child with id receipt_payment
        // or near_person is hidden by the branches below.
        boolean displayRedPacket = true;
        boolean disableLocationServer = true;

        /* 弹出Popupwindow的布局*/
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /* 给Popupwindow指定布局文件 */
        final ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.popu_message, null);

        // 各分割线
        final View lineCreateGroup = contentView.findViewById(R.id.line_create_group);
        // Dividers may be absent from the layout, which is why most branches null-check them
        // before hiding.
        final View lineFaceGroup = contentView.findViewById(R.id.line_face_group);
        final View lineAddFriends = contentView.findViewById(R.id.line_add_friends);
        final View lineScanning = contentView.findViewById(R.id.line_scanning);
        final View lineNearPerson = contentView.findViewById(R.id.line_near_person);
        final View lineReceiptPayment = contentView.findViewById(R.id.line_receipt_payment);

        ColorStateList.valueOf(Color.DKGRAY);
        // The colour is resolved once and shared by the text of every row that stays visible.
        ColorStateList pop_text_color = ColorStateList.valueOf(context.getResources().getColor(R.color.pop_win_text_color));
        /* 设置点击时的回调接口给布局文件中的各按钮 */
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View childView = contentView.getChildAt(i);
            // Children that are not LinearLayouts, such as plain divider views, are skipped.
            if (childView instanceof LinearLayout) {
                final LinearLayout linearLayout = (LinearLayout) childView;

                // This check runs first for every row, so when group creation is limited both
                // create_group and face_group rows and both of their dividers go away.
                if (cannotCreateGroup && (linearLayout.getId() == R.id.create_group || linearLayout.getId() == R.id.face_group)) {
                    linearLayout.setVisibility(View.GONE);
                    if (lineCreateGroup != null) {
                        lineCreateGroup.setVisibility(View.GONE);
                    }
                    if (lineFaceGroup != null) {
                        lineFaceGroup.setVisibility(View.GONE);
                    }
                } else {
                    // The else-if chain gives each row at most one outcome: hidden by the first
                    // matching rule, or made clickable.
                    if (cannotSearchFriend && linearLayout.getId() == R.id.add_friends) {
                        linearLayout.setVisibility(View.GONE);
                        if (lineAddFriends != null) {
                            lineAddFriends.setVisibility(View.GONE);
                        }
                    } else if (displayRedPacket && linearLayout.getId() == R.id.receipt_payment) {
                        linearLayout.setVisibility(View.GONE);
                        if (lineReceiptPayment != null) {
                            lineReceiptPayment.setVisibility(View.GONE);
                        }
                    } else if (disableLocationServer && linearLayout.getId() == R.id.near_person) {
                        linearLayout.setVisibility(View.GONE);
                        if (lineNearPerson != null) {
                            lineNearPerson.setVisibility(View.GONE);
                        }
                        lineNearPerson.setVisibility(View.GONE);
                    } else {
                        // The caller's listener receives the row LinearLayout itself, so it must
                        // tell rows apart by their id.
                        linearLayout.setOnClickListener(itemsOnClick);
                        for (int j = 0; j < linearLayout.getChildCount(); j++) {
                            View linearLayoutChild = linearLayout.getChildAt(j);
                            // Only TextView children are recoloured; icons keep their own look.
                            if (!(linearLayoutChild instanceof ImageView) && linearLayoutChild instanceof TextView) {
                                TextView textView = (TextView) linearLayoutChild;
                                textView.setTextColor(pop_text_color);
                            }
                        }
                        lineNearPerson.setVisibility(View.GONE);
                        lineNearPerson.setVisibility(View.GONE);
                        lineReceiptPayment.setVisibility(View.GONE);
                    }
                }
            }
        }
        // 设置弹出窗体的布局
        setContentView(contentView);
        // 设置弹出窗体宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it.
        setOutsideTouchable(true);
        // 设置弹出窗体的动画效果
        setAnimationStyle(R.style.Buttom_Popwindow);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 弹出时降低窗体透明度
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Dimming starts as soon as the popup is constructed, not when it is shown, and it covers
        // the whole host window at 70% opacity.
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        // 设置Popupwindow关闭监听，当Popupwindow关闭，背景不透明
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The attributes are read again at dismiss time, so only alpha is reset to 1.0 and
                // other window changes are kept.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });
    }
}
