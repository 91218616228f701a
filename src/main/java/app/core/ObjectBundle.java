/*
 * Groups the references one screen needs into one object that can be passed around. Nothing here
 * inflates, checks or clears them.
 */
package app.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Holder with two uses: the views of the exchange-VIP screen (set one by one after inflating; the three inputs
 * are also readable as inviteCodeInput, cardIdInput and cardPasswordInput), and eleven untyped config slots.
 */
public final class ObjectBundle {
    /**
     * Every field starts null and is set only from outside; there is no constructor and no binding
     * step.
     */
    public LinearLayout buyLL;
    public ImageView clearCodeIv;
    public ImageView clearInviteCodeIv;
    public ImageView clearPasswordIv;
    public TextView exchangeConfirmTv;
    public AppCompatEditText inputCodeEt;
    public AppCompatEditText inputInviteCodeEt;
    public AppCompatEditText inputPasswordEt;
    public TextView inviteConfirmTv;
    public LinearLayout inviteLL;
    public ToolbarBinding toolbarLayout;
    /**
     * The slots are untyped, so a reader must cast and must know which slot holds what.
     */
    public Object slot1;
    public Object slot2;
    public Object slot3;
    public Object slot4;
    public Object slot5;
    public Object slot6;
    public Object slot7;
    public Object slot8;
    public Object slot9;
    public Object slot10;
    public Object slot11;

    /**
     * The card id getter reads inputCodeEt and the password getter reads inputPasswordEt. Each
     * getter returns whatever its field holds, which is null before assignment.
     */
    public AppCompatEditText getInviteCodeInput() {
        return inputInviteCodeEt;
    }

    public AppCompatEditText getCardIdInput() {
        return inputCodeEt;
    }

    public AppCompatEditText getCardPasswordInput() {
        return inputPasswordEt;
    }
}
