/*
 * Implements Parcelable.Creator for thirty target types at once. The kind fixed at construction
 * chooses both the object createFromParcel rebuilds and the array type newArray allocates. Kinds 0
 * to 21 either hand the Parcel to a type's constructor, read plain values in a fixed order, or
 * read nothing. Kinds 22 to 28 and the default branch parse a header-bounded block of tagged
 * fields with ParcelReader and skip unknown tags. Adding a kind needs a matching case in both
 * switches, so that arrays and elements agree in type.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

import java.util.ArrayList;
import java.util.Objects;

/** Creates the parcelable type selected by {@code kind}. */
public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Selects the target type in both switches. Any value outside 0 to 28, including negatives,
     * falls to the NamedStringList branch.
     */
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Plain Parcel values carry no names, so each case must read values in exactly the order
        // and types in which the matching writer wrote them.
        switch (kind) {
            case 0:
                // Kinds 0, 1, 2, 8, 9, 11, 14, 15 and 18 to 21 leave all reading to the target
                // type's Parcel constructor.
                return new PlugInBean(parcel);
            case 1:
                return new ParceledRecord(parcel);
            case 2:
                return new ParceledDetails(parcel);
            case 3: {
                // The int is read before the float, but HeaderHolder takes them in the reverse
                // order, float first.
                int intValue = parcel.readInt();
                float floatValue = parcel.readFloat();
                return new HeaderHolder(floatValue, intValue);
            }
            case 4: {
                // The style is read first and the value second, while the RatingCompat constructor
                // takes the value first.
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingValue, ratingStyle);
            }
            case 5: {
                ParcelResultReceiver resultReceiver = new ParcelResultReceiver();
                // A null binder leaves callback null. An implementation found in the same process
                // through queryLocalInterface is used directly; otherwise the binder is wrapped in
                // a new proxy that holds it as remote.
                IBinder binder = parcel.readStrongBinder();
                int transactionCode = ReceiverCallbackStub.transactionCode;
                ReceiverCallback receiverCallback = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(ReceiverCallback.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ReceiverCallback) {
                        receiverCallback = (ReceiverCallback) localInterface;
                    } else {
                        ReceiverCallbackProxy proxy = new ReceiverCallbackProxy();
                        receiverCallback = proxy;
                        proxy.remote = binder;
                    }
                }
                resultReceiver.callback = receiverCallback;
                return resultReceiver;
            }
            case 6: {
                ArrayList segments = new ArrayList();
                // The list is read with SpeedSegment's class loader so its elements can be rebuilt
                // from the parcel.
                parcel.readList(segments, SpeedSegment.class.getClassLoader());
                return new SpeedSegmentList(segments);
            }
            case 7: {
                // The values are read as start, end, then divisor, while the SpeedSegment
                // constructor takes divisor first.
                long start = parcel.readLong();
                long end = parcel.readLong();
                int divisor = parcel.readInt();
                return new SpeedSegment(divisor, start, end);
            }
            case 8:
                return new TemporalLayerConfig(parcel);
            case 9:
                return new ParceledOptions(parcel);
            case 10:
                // Reads nothing from the parcel and returns a new EmptyState on each call.
                return new EmptyState();
            case 11:
                return new ParceledSelection(parcel);
            case 12: {
                FullSpanRecord fullSpanRecord = new FullSpanRecord();
                fullSpanRecord.position = parcel.readInt();
                fullSpanRecord.gapDir = parcel.readInt();
                // Booleans are stored as ints, and only the value 1 means true.
                fullSpanRecord.hasUnwantedGapAfter = parcel.readInt() == 1;
                // A count of 0 or less reads no array and leaves gapPerSpan at its default. A
                // positive count, such as 3, is followed by exactly three ints that fill the new
                // array.
                int gapCount = parcel.readInt();
                if (gapCount > 0) {
                    int[] gaps = new int[gapCount];
                    fullSpanRecord.gapPerSpan = gaps;
                    parcel.readIntArray(gaps);
                }
                return fullSpanRecord;
            }
            case 13: {
                StaggeredLayoutState layoutState = new StaggeredLayoutState();
                layoutState.anchorPosition = parcel.readInt();
                layoutState.visibleAnchorPosition = parcel.readInt();
                // The size fields keep the count as read, even when it is zero or negative, but
                // each array is created and filled only when its count is positive. The same rule
                // applies to the span lookup below.
                int offsetCount = parcel.readInt();
                layoutState.spanOffsetsSize = offsetCount;
                if (offsetCount > 0) {
                    int[] offsets = new int[offsetCount];
                    layoutState.spanOffsets = offsets;
                    parcel.readIntArray(offsets);
                }
                int lookupCount = parcel.readInt();
                layoutState.spanLookupSize = lookupCount;
                if (lookupCount > 0) {
                    int[] lookup = new int[lookupCount];
                    layoutState.spanLookup = lookup;
                    parcel.readIntArray(lookup);
                }
                // The three flags come after both arrays and are followed by the full-span list,
                // which is read with FullSpanRecord's class loader. This order must match the
                // writer.
                layoutState.reverseLayout = parcel.readInt() == 1;
                layoutState.anchorLayoutFromEnd = parcel.readInt() == 1;
                layoutState.lastLayoutRtl = parcel.readInt() == 1;
                layoutState.fullSpanItems = parcel.readArrayList(FullSpanRecord.class.getClassLoader());
                return layoutState;
            }
            case 14:
                return new StrategyBean(parcel);
            case 15:
                return new SemanticVersion(parcel);
            case 16: {
                String id = parcel.readString();
                // A null id or a null values array makes requireNonNull throw
                // NullPointerException, while description may be null. The values are passed on
                // through ListFactory.copyOf.
                Objects.requireNonNull(id);
                String description = parcel.readString();
                String[] values = parcel.createStringArray();
                Objects.requireNonNull(values);
                return new TextInfoFrame(id, description, ListFactory.copyOf(values));
            }
            case 17:
                // Java evaluates arguments left to right, so the first long read becomes the first
                // constructor argument.
                return new LongPairData(parcel.readLong(), parcel.readLong());
            case 18:
                return new ParceledReport(parcel);
            case 19:
                return new UserInfoBean(parcel);
            case 20:
                return new ParceledConfig(parcel);
            case 21:
                return new ParceledSettings(parcel);
            case 22: {
                // validateHeader returns the block's end position, and the loop reads tagged
                // fields until dataPosition reaches it.
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                // Fields absent from the block keep these defaults, and a repeated id overwrites
                // the earlier value.
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header as the field id; header
                    // 65538 (0x10002) gives id 2. The full header is still passed to ParcelReader
                    // for reading or skipping.
                    char field = (char) header;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 2) {
                        // Unknown ids are skipped using their header, so extra fields do not stop
                        // parsing.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                // This is called after the loop, so the final position is compared with end.
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableFlags(flag, value);
            }
            case 23: {
                int end = ParcelReader.validateHeader(parcel);
                int number = 0;
                ArrayList features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // The list is built with FeatureItem.CREATOR and stays null if field 2
                        // never appears.
                        features = ParcelReader.createTypedList(parcel, header, FeatureItem.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FeatureList(number, features);
            }
            case 24: {
                int end = ParcelReader.validateHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is kept; any other id is skipped. If field 1 is absent,
                    // pendingIntent stays null.
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentParcel(pendingIntent);
            }
            case 25: {
                int end = ParcelReader.validateHeader(parcel);
                int status = 0;
                int code = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Id 1 sets status, 3 sets the Intent, and the final else handles id 2 and
                    // sets code. Anything else is skipped.
                    if (field == 1) {
                        status = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                        }
                    } else {
                        code = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntentResult(status, code, intent);
            }
            case 26: {
                int end = ParcelReader.validateHeader(parcel);
                int version = 0;
                Uri photoUri = null;
                String id = null;
                String token = null;
                String email = null;
                String displayName = null;
                String authCode = null;
                String obfuscatedId = null;
                String givenName = null;
                String familyName = null;
                ArrayList scopes = null;
                long expiry = 0;
                // Ids 1 to 12 fill the twelve locals. Any that are absent keep their defaults:
                // null for the strings, the Uri and the scopes, and 0 for version and expiry.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            token = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            email = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            displayName = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            photoUri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            authCode = ParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            expiry = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            obfuscatedId = ParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            familyName = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments are passed in field-id order, 1 through 12.
                return new GoogleSignInAccount(version, id, token, email, displayName, photoUri, authCode, expiry, obfuscatedId, scopes, givenName, familyName);
            }
            case 27: {
                int end = ParcelReader.validateHeader(parcel);
                ArrayList items = null;
                String firstText = null;
                String secondText = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids 1 to 4 map to items, flag, firstText and secondText, the same order the
                    // ItemResponse constructor takes.
                    if (field == 1) {
                        items = ParcelReader.createTypedList(parcel, header, ResponseItem.CREATOR);
                    } else if (field == 2) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        firstText = ParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        secondText = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ItemResponse(items, flag, firstText, secondText);
            }
            case 28: {
                int end = ParcelReader.validateHeader(parcel);
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Unlike kind 22, id 1 here is the int and id 2 the boolean, and the
                    // constructor takes them in that order.
                    if (field == 1) {
                        value = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IndexedFlag(value, flag);
            }
            default: {
                int end = ParcelReader.validateHeader(parcel);
                ArrayList<String> strings = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        int size = ParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            strings = parcel.createStringArrayList();
                            // A size of 0 leaves strings null. Otherwise the list is read, then
                            // the position is set to the payload start plus size, so parsing
                            // resumes at the field's end whatever createStringArrayList consumed.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            strings = null;
                        }
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        text = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new NamedStringList(strings, text);
            }
        }
    }

    /**
     * Allocates an array of length i whose element type is the one createFromParcel returns for
     * the same kind, including NamedStringList for the default.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new PlugInBean[i];
            case 1:
                return new ParceledRecord[i];
            case 2:
                return new ParceledDetails[i];
            case 3:
                return new HeaderHolder[i];
            case 4:
                return new RatingCompat[i];
            case 5:
                return new ParcelResultReceiver[i];
            case 6:
                return new SpeedSegmentList[i];
            case 7:
                return new SpeedSegment[i];
            case 8:
                return new TemporalLayerConfig[i];
            case 9:
                return new ParceledOptions[i];
            case 10:
                return new EmptyState[i];
            case 11:
                return new ParceledSelection[i];
            case 12:
                return new FullSpanRecord[i];
            case 13:
                return new StaggeredLayoutState[i];
            case 14:
                return new StrategyBean[i];
            case 15:
                return new SemanticVersion[i];
            case 16:
                return new TextInfoFrame[i];
            case 17:
                return new LongPairData[i];
            case 18:
                return new ParceledReport[i];
            case 19:
                return new UserInfoBean[i];
            case 20:
                return new ParceledConfig[i];
            case 21:
                return new ParceledSettings[i];
            case 22:
                return new ParcelableFlags[i];
            case 23:
                return new FeatureList[i];
            case 24:
                return new PendingIntentParcel[i];
            case 25:
                return new IntentResult[i];
            case 26:
                return new GoogleSignInAccount[i];
            case 27:
                return new ItemResponse[i];
            case 28:
                return new IndexedFlag[i];
            default:
                return new NamedStringList[i];
        }
    }
}
