/*
 * Describes a media session command. It is either a predefined command with a nonzero commandCode,
 * or a custom one with code 0, an action string and an extras Bundle. toBundle and fromBundle
 * round-trip it through a Bundle under three short keys, and equality uses only the code and the
 * action.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class SessionCommand {
    public static final EmptyImmutableArray FIXED_COMMAND_SET = MediaSourceBuilder.of(40010);
    public static final EmptyImmutableArray PREDEFINED_COMMANDS;
    public final int commandCode;
    public final String customAction;
    public final Bundle extras;

    /**
     * The keys are the base-36 forms of 0, 1 and 2, which are "0", "1" and "2".
     */
    public static final String KEY_COMMAND_CODE = Integer.toString(0, 36);
    public static final String KEY_CUSTOM_ACTION = Integer.toString(1, 36);
    public static final String KEY_EXTRAS = Integer.toString(2, 36);

    static {
        // The seven predefined codes are checked non-null before being passed to
        // MediaSourceBuilder.construct.
        Object[] commands = {50000, 50001, 50002, 50003, 50004, 50005, 50006};
        ArrayChecks.checkElementsNotNull(7, commands);
        PREDEFINED_COMMANDS = MediaSourceBuilder.construct(7, commands);
    }

    public SessionCommand(int commandCode) {
        // Code 0 is reserved for custom commands, so this constructor rejects it.
        Check.checkArgument(commandCode != 0, "commandCode shouldn't be COMMAND_CODE_CUSTOM");
        this.commandCode = commandCode;
        this.customAction = "";
        this.extras = Bundle.EMPTY;
    }

    public SessionCommand(String action, Bundle defaultCommandResult) {
        commandCode = 0;
        this.customAction = Objects.requireNonNull(action);
        // Copies the result Bundle, so later changes to the caller's Bundle do not affect this
        // command.
        this.extras = new Bundle(Objects.requireNonNull(defaultCommandResult));
    }

    public static SessionCommand fromBundle(Bundle bundle) {
        int commandCode = bundle.getInt(KEY_COMMAND_CODE, 0);
        // A nonzero stored code restores a predefined command and ignores the other keys.
        // Otherwise a missing action throws NullPointerException, and missing extras become
        // Bundle.EMPTY.
        if (commandCode != 0) {
            return new SessionCommand(commandCode);
        }
        String action = Objects.requireNonNull(bundle.getString(KEY_CUSTOM_ACTION));
        Bundle extras = bundle.getBundle(KEY_EXTRAS);
        return new SessionCommand(action, extras == null ? Bundle.EMPTY : extras);
    }

    @Override
    public final boolean equals(Object obj) {
        // Extras take no part in equality, so two custom commands with the same action but
        // different extras are equal.
        if (!(obj instanceof SessionCommand)) return false;
        SessionCommand command = (SessionCommand) obj;
        return this.commandCode == command.commandCode &&
                TextUtils.equals(this.customAction, command.customAction);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{this.customAction, this.commandCode});
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COMMAND_CODE, this.commandCode);
        bundle.putString(KEY_CUSTOM_ACTION, this.customAction);
        bundle.putBundle(KEY_EXTRAS, this.extras);
        return bundle;
    }
}
