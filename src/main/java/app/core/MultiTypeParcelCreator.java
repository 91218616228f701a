/*
 * Decodes a family of tagged-field parcel records and encodes one of them, with one creator class
 * serving many record types through an integer fixed at construction. createFromParcel switches on
 * that integer and reads an object header to get the record's end position. It then loops over
 * field headers, dispatching each by the low 16 bits of the header to a ParcelReader call and
 * skipping ids it does not know, and finally closes the header and builds the record. Nested
 * records, lists and arrays are handed to their own classes' CREATOR objects, so the same loop
 * shape repeats at every level. newArray uses the same integer to pick the array element type, and
 * writeToParcel produces the field layout that the type 20 branch reads back.
 */
package app.core;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

/**
 * Parcelable.Creator whose behaviour depends entirely on the immutable type code. Values 0 through
 * 27 select a specific record class in both createFromParcel and newArray, and any other value,
 * negative ones included, falls to the RegionInfo branch in both.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {

    /**
     * Selects the record layout and never changes after construction, so one instance is needed
     * per record class. The same code drives decoding and array allocation, which keeps element
     * types and array types consistent.
     */
    public final int type;

    /**
     * Stores the code without a range check; an out-of-range value is not rejected here and simply
     * selects the RegionInfo branch later.
     */
    public MultiTypeParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Serialises a ServiceRequest as one object section of id-tagged fields, ids 1 to 8 and 10 to
     * 15 in ascending order; no field 9 is written, and the type 20 reader skips that id.
     * Primitive fields get an explicit header declaring a 4-byte size followed by writeInt.
     * Strings, typed arrays and parcelables go through ParcelWriter helpers that take the id, and
     * flags is forwarded to every nested write.
     */
    public static void writeToParcel(ServiceRequest serviceRequest, Parcel parcel, int flags) {
        // Opens the outer section. objectStart must be handed to endObjectHeader at the very end,
        // after every field, so that the section encloses all of them.
        int objectStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        int versionCode = serviceRequest.versionCode;
        // Header for field 1 declaring a 4-byte payload, which the writeInt right after supplies;
        // the declared size and the actual write must stay paired for a reader to land on the next
        // header.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        int packageId = serviceRequest.packageId;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(packageId);
        int sessionId = serviceRequest.sessionId;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(sessionId);
        // Field 4 is delegated to ParcelWriter.writeString with its id; how a null package name is
        // encoded is left to that helper.
        ParcelWriter.writeString(parcel, 4, serviceRequest.packageName);
        IBinder callbackBinder = serviceRequest.callbackBinder;
        // Field 5 is written only for a non-null binder, so a request without a callback carries
        // no field 5 at all and the reader keeps its null default.
        if (callbackBinder != null) {
            // The binder gets its own nested section, which frames its length; the type 20 reader
            // uses that size to move past the binder data. binderStart closes exactly this inner
            // section before the outer one continues.
            int binderStart = ParcelWriter.beginObjectHeader(parcel, 5);
            parcel.writeStrongBinder(callbackBinder);
            ParcelWriter.endObjectHeader(parcel, binderStart);
        }
        // Scopes go out as field 6, a typed array of Parcelables, with flags passed down for each
        // element.
        ParcelWriter.writeTypedArray(parcel, 6, serviceRequest.scopes, flags);
        Bundle extras = serviceRequest.extras;
        // Same conditional framing as the binder: a null Bundle omits field 7 entirely. The type
        // 20 branch starts extras from an empty Bundle, so an omitted field 7 is read back as that
        // empty Bundle rather than null.
        if (extras != null) {
            int extrasStart = ParcelWriter.beginObjectHeader(parcel, 7);
            parcel.writeBundle(extras);
            ParcelWriter.endObjectHeader(parcel, extrasStart);
        }
        // Field 8, the account, is delegated with flags and has no explicit null check here,
        // unlike fields 5 and 7.
        ParcelWriter.writeParcelable(parcel, 8, serviceRequest.account, flags);
        // Fields 10 and 11 carry the required and optional feature arrays; id 9 stays unused
        // between the account and these.
        ParcelWriter.writeTypedArray(parcel, 10, serviceRequest.features, flags);
        ParcelWriter.writeTypedArray(parcel, 11, serviceRequest.optionalFeatures, flags);
        // Booleans travel as 4-byte ints, 1 for true and 0 for false; fields 12 and 14 are read
        // back through readBoolean in the type 20 branch.
        boolean includeAuth = serviceRequest.includeAuth;
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(includeAuth ? 1 : 0);
        int authApiVersion = serviceRequest.authApiVersion;
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(authApiVersion);
        boolean forceResolve = serviceRequest.forceResolve;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(forceResolve ? 1 : 0);
        // Field 15 is the last one written; any new field has to be written before endObjectHeader
        // so that it falls inside the section.
        ParcelWriter.writeString(parcel, 15, serviceRequest.realClientPackage);
        // Closes the outer section opened with objectStart; readers bound their field loop at the
        // end of this section.
        ParcelWriter.endObjectHeader(parcel, objectStart);
    }

    /**
     * Each branch follows the same protocol. readObjectHeader returns the end position of the
     * record, and fields are consumed while dataPosition is below it. finishObjectHeader is called
     * with that end before the record is constructed. Fields may arrive in any order: an id that
     * repeats overwrites the earlier value, and an id that never appears leaves the local default
     * set at the top of the branch. Ids with no branch go to skipUnknownField, so records carrying
     * extra fields still decode.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The branch is chosen by the construction-time code alone; nothing read from the parcel
        // says which record type follows, so the caller must use the creator that matches the
        // data.
        switch (this.type) {
            case 0: {
                // Type 0 builds ResolveResponse from a version at id 1, a Status2 at id 2 and a
                // ResolveRequest at id 3, passed in that order; the nested values are decoded by
                // those classes' CREATOR objects.
                int end = ParcelReader.readObjectHeader(parcel);
                int versionCode = 0;
                ResolveRequest resolveRequest = null;
                Status2 connectionStatus = null;
                // Loop guard: once dataPosition reaches end the record is complete. A record with
                // no fields skips the loop entirely and returns all defaults.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id, so
                    // a header of 0x00040002 selects field 2 whatever the upper half holds. The
                    // whole header is still passed to the reader calls.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        connectionStatus = (Status2) ParcelReader.readParcelable(parcel, header, Status2.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        resolveRequest = (ResolveRequest) ParcelReader.readParcelable(parcel, header, ResolveRequest.CREATOR);
                    }
                }
                // Called even when the loop stops exactly on end; every branch keeps this pairing
                // with readObjectHeader.
                ParcelReader.finishObjectHeader(parcel, end);
                return new ResolveResponse(versionCode, connectionStatus, resolveRequest);
            }
            // Type 1 maps ids 1 to 9 to key, status code, service id, two longs, two strings,
            // latency and event kind. SessionRecord takes them in that same id order.
            case 1: {
                int end = ParcelReader.readObjectHeader(parcel);
                long startTime = 0;
                int key = 0;
                String callerName = null;
                String entryPoint = null;
                long endTime = 0;
                int statusCode = 0;
                int serviceId = 0;
                int latency = 0;
                // eventKind defaults to -1 rather than 0, so a record without field 9 can be told
                // apart from one that carries 0.
                int eventKind = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch compares the low 16 bits of the header, and the '\b' and '\t'
                    // labels are simply ids 8 and 9.
                    switch ((char) header) {
                        case 1:
                            key = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            statusCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            serviceId = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            startTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            endTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            callerName = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            entryPoint = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            latency = ParcelReader.readInt(parcel, header);
                            break;
                        case '\t':
                            eventKind = ParcelReader.readInt(parcel, header);
                            break;
                        // Unknown ids are skipped, and continue returns to the bound check, which
                        // has the same effect as break here.
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new SessionRecord(key, statusCode, serviceId, startTime, endTime, callerName, entryPoint, latency, eventKind);
            }
            // Type 2 reads a version, an Account, a session id and a GoogleSignInAccount at ids 1
            // to 4 and passes them to AccountRequest in id order.
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                int versionCode = 0;
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                int sessionId = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        sessionId = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new AccountRequest(versionCode, account, sessionId, signInAccount);
            }
            // Type 3 decodes ResolveRequest from ids 1 to 5. Field 2 holds a binder that is read
            // by hand rather than through a ParcelReader helper.
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                int versionCode = 0;
                IBinder binder = null;
                Status2 connectionStatus = null;
                boolean saveDefault = false;
                boolean fromOtherClient = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // The binder field is framed by a size taken from the header. The start
                        // position is saved so that, after readStrongBinder, the cursor moves to
                        // start plus size and lands on the next header however many bytes the
                        // binder read consumed. A size of 0 means no binder and leaves the cursor
                        // where it is.
                        int size = ParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            binder = parcel.readStrongBinder();
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            binder = null;
                        }
                    } else if (fieldId == 3) {
                        connectionStatus = (Status2) ParcelReader.readParcelable(parcel, header, Status2.CREATOR);
                    } else if (fieldId == 4) {
                        // Ids 4 and 5 are booleans, saveDefault and fromOtherClient, and both are
                        // false when absent.
                        saveDefault = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fromOtherClient = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new ResolveRequest(versionCode, binder, connectionStatus, saveDefault, fromOtherClient);
            }
            // Type 4 reads four ints at ids 1 to 4 and a long at id 5. TimingRecord takes the long
            // first and then the ints, so its argument order differs from the wire order.
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                int recordType = 0;
                int status = 0;
                long timestamp = 0;
                int count = 0;
                int total = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        recordType = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        status = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        count = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 4) {
                        total = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        timestamp = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new TimingRecord(timestamp, recordType, status, count, total);
            }
            // Type 5 reads text, a bounding Rect, a Point list, a language string and a
            // ShapeOutline list at ids 1 to 5, passed to TextBlock in that order.
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                String value = null;
                Rect bounds = null;
                ArrayList cornerPoints = null;
                String language = null;
                ArrayList outlines = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 2) {
                        bounds = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                    } else if (fieldId == 3) {
                        // readTypedList builds an ArrayList through the Point creator; the list
                        // stays null, not empty, when field 3 is absent.
                        cornerPoints = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                    } else if (fieldId == 4) {
                        language = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        outlines = ParcelReader.readTypedList(parcel, header, ShapeOutline.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new TextBlock(value, bounds, cornerPoints, language, outlines);
            }
            // Type 6 reads the same first four fields as type 5, then floats at ids 5 and 6 and a
            // PointMarker list at id 7. OcrTextBlock receives the floats first and the Rect before
            // the text, so by id its arguments run 5, 6, 2, 1, 4, 3, 7.
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                Rect bounds = null;
                String value = null;
                String language = null;
                ArrayList cornerPoints = null;
                ArrayList markers = null;
                float angle = 0.0f;
                float confidence = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            bounds = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                            break;
                        case 3:
                            cornerPoints = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                            break;
                        case 4:
                            language = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            angle = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            confidence = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            markers = ParcelReader.readTypedList(parcel, header, PointMarker.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new OcrTextBlock(angle, confidence, bounds, value, language, cornerPoints, markers);
            }
            // Type 7 differs from type 6 in field placement: the nested list, here of
            // OcrTextBlock, is id 5 while the two floats move to ids 6 and 7. ShapeOutline's
            // arguments still begin with the floats, so the two layouts are not interchangeable
            // even though the record shapes match.
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                float angle = 0.0f;
                float confidence = 0.0f;
                Rect bounds = null;
                String value = null;
                String language = null;
                ArrayList cornerPoints = null;
                ArrayList blocks = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            bounds = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                            break;
                        case 3:
                            cornerPoints = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                            break;
                        case 4:
                            language = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            blocks = ParcelReader.readTypedList(parcel, header, OcrTextBlock.CREATOR);
                            break;
                        case 6:
                            angle = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            confidence = ParcelReader.readFloat(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new ShapeOutline(angle, confidence, bounds, value, language, cornerPoints, blocks);
            }
            // Type 8 pairs a string at id 1 with a TextBlock list at id 2 for TextGroup.
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                String value = null;
                ArrayList blocks = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        blocks = ParcelReader.readTypedList(parcel, header, TextBlock.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new TextGroup(value, blocks);
            }
            // Type 9 reads seven fields: strings at ids 1, 2, 3 and 6, booleans at 4 and 7, and an
            // int at 5. LabelInfo takes them in id order.
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                String title = null;
                String label = null;
                String description = null;
                String language = null;
                boolean enabled = false;
                int count = 0;
                boolean visible = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            title = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            label = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            description = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            enabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            count = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            language = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new LabelInfo(title, label, description, enabled, count, language, visible);
            }
            // Type 10 reads text, a Rect, a Point list and two floats at ids 1 to 5 into
            // PointMarker; the default branch at the end reads the identical layout into
            // RegionInfo.
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                String value = null;
                Rect bounds = null;
                ArrayList cornerPoints = null;
                float angle = 0.0f;
                float confidence = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 2) {
                        bounds = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                    } else if (fieldId == 3) {
                        cornerPoints = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                    } else if (fieldId == 4) {
                        angle = ParcelReader.readFloat(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        confidence = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new PointMarker(value, bounds, cornerPoints, angle, confidence);
            }
            // Type 11 reads a version at id 1 and a URI string at id 2. Only the string is passed
            // to the Scope constructor, and an absent field 2 passes null.
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        scopeUri = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new Scope(scopeUri);
            }
            // Type 12 reads a version, two booleans and two ints at ids 1 to 5 into FeatureFlags
            // in id order.
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                int versionCode = 0;
                boolean enabled = false;
                boolean visible = false;
                int minVersion = 0;
                int maxVersion = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        enabled = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        visible = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        minVersion = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        maxVersion = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new FeatureFlags(versionCode, enabled, visible, minVersion, maxVersion);
            }
            // Type 13 reads a code, a message, a PendingIntent and a nested Status2 at ids 1 to 4;
            // the library Status is built from the first three in id order.
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String statusMessage = null;
                int statusCode = 0;
                Status2 connectionStatus = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        statusCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        statusMessage = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        connectionStatus = (Status2) ParcelReader.readParcelable(parcel, header, Status2.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new Status(statusCode, statusMessage, pendingIntent);
            }
            // Type 14 reads a version, a code, a PendingIntent and a message at ids 1 to 4 into
            // Status2; the code is 0 when field 2 is missing.
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                int statusCode = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        statusCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        message = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new Status2(versionCode, statusCode, pendingIntent, message);
            }
            // Type 15 reads a name, an int and a long at ids 1 to 3, and FeatureInfo takes the
            // int, then the long, then the name. The long defaults to -1 when field 3 is absent,
            // while the int defaults to 0.
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                long version = -1;
                String name = null;
                int legacyVersion = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 2) {
                        legacyVersion = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        version = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new FeatureInfo(legacyVersion, version, name);
            }
            // Type 16 starts at id 2: four ints at ids 2 to 5 and a float at id 6. An id 1 field,
            // if present, is skipped like any unknown one.
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                int left = 0;
                int top = 0;
                int right = 0;
                int bottom = 0;
                float angle = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        left = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        top = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 4) {
                        right = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 5) {
                        bottom = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 6) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        angle = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new Metrics(left, top, right, bottom, angle);
            }
            // Type 17 builds ReplyBundle through its no-argument constructor and direct field
            // assignment after decoding, rather than through a multi-argument constructor.
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                int code = 0;
                Bundle extras = null;
                FeatureInfo[] features = null;
                ConfigParams config = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // The Bundle at id 1 uses the same size-and-reposition handling as the
                        // binder in type 3. A zero size leaves extras null; otherwise readBundle
                        // is followed by a jump to start plus size.
                        int size = ParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            extras = parcel.readBundle();
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            extras = null;
                        }
                    } else if (fieldId == 2) {
                        // The cast to FeatureInfo[] relies on the array built with
                        // FeatureInfo.CREATOR having FeatureInfo as its element type.
                        features = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                    } else if (fieldId == 3) {
                        code = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        config = (ConfigParams) ParcelReader.readParcelable(parcel, header, ConfigParams.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Fields are assigned only after finishObjectHeader, once every field has been
                // read. Fields absent from the parcel are assigned their null or 0 defaults.
                ReplyBundle reply = new ReplyBundle();
                reply.extras = extras;
                reply.features = features;
                reply.code = code;
                reply.config = config;
                return reply;
            }
            // Type 18 reads a nested FeatureFlags at id 1, booleans at 2 and 3, int arrays at 4
            // and 6, and an int at 5, then passes them to ConfigParams in id order.
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                FeatureFlags flags = null;
                int[] includedIds = null;
                int[] excludedIds = null;
                boolean enabled = false;
                boolean active = false;
                int maxCount = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flags = (FeatureFlags) ParcelReader.readParcelable(parcel, header, FeatureFlags.CREATOR);
                            break;
                        case 2:
                            enabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            active = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4: {
                            // Int arrays use the size-framed pattern: createIntArray reads the
                            // array, and the cursor is then set to start plus size. A zero size
                            // yields null rather than an empty array.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                includedIds = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                            includedIds = null;
                            break;
                        }
                        case 5:
                            maxCount = ParcelReader.readInt(parcel, header);
                            break;
                        case 6: {
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                excludedIds = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                            excludedIds = null;
                            break;
                        }
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new ConfigParams(flags, enabled, active, includedIds, maxCount, excludedIds);
            }
            // Type 19 has no id 1. Ids 2 to 12 hold an ItemGroup array, three Metrics, text, a
            // float, language, an int, a boolean and two ints, passed to DetailRecord in that id
            // order. The three Metrics fields share one creator, so only the id tells them apart.
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                ItemGroup[] groups = null;
                Metrics firstMetrics = null;
                Metrics secondMetrics = null;
                Metrics thirdMetrics = null;
                String text = null;
                String language = null;
                float confidence = 0.0f;
                int kind = 0;
                boolean highlighted = false;
                int startIndex = 0;
                int endIndex = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char labels '\b', '\t', '\n' and '\f' are ids 8, 9, 10 and 12, while id
                    // 11 is written as a plain number.
                    switch ((char) header) {
                        case 2:
                            groups = (ItemGroup[]) ParcelReader.readTypedArray(parcel, header, ItemGroup.CREATOR);
                            break;
                        case 3:
                            firstMetrics = (Metrics) ParcelReader.readParcelable(parcel, header, Metrics.CREATOR);
                            break;
                        case 4:
                            secondMetrics = (Metrics) ParcelReader.readParcelable(parcel, header, Metrics.CREATOR);
                            break;
                        case 5:
                            thirdMetrics = (Metrics) ParcelReader.readParcelable(parcel, header, Metrics.CREATOR);
                            break;
                        case 6:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            confidence = ParcelReader.readFloat(parcel, header);
                            break;
                        case '\b':
                            language = ParcelReader.readString(parcel, header);
                            break;
                        case '\t':
                            kind = ParcelReader.readInt(parcel, header);
                            break;
                        case '\n':
                            highlighted = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            startIndex = ParcelReader.readInt(parcel, header);
                            break;
                        case '\f':
                            endIndex = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new DetailRecord(groups, firstMetrics, secondMetrics, thirdMetrics, text, confidence, language, kind, highlighted, startIndex, endIndex);
            }
            // Type 20 is the reader for writeToParcel above: ids 1 to 8 and 10 to 15 match the
            // writer one for one. A change on either side has to be mirrored on the other.
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Defaults here differ from the other branches. Absent scopes or features fall
                // back to the shared ServiceRequest default arrays, and absent extras to a fresh
                // empty Bundle, so these are non-null when their fields are missing.
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                FeatureInfo[] features = ServiceRequest.DEFAULT_FEATURES;
                // Both feature slots start from the same default array instance; only an explicit
                // field 10 or 11 replaces either one.
                FeatureInfo[] optionalFeatures = features;
                String packageName = null;
                IBinder callbackBinder = null;
                Account account = null;
                String realClientPackage = null;
                int versionCode = 0;
                int packageId = 0;
                int sessionId = 0;
                boolean includeAuth = false;
                int authApiVersion = 0;
                boolean forceResolve = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            packageId = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            sessionId = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            packageName = ParcelReader.readString(parcel, header);
                            break;
                        case 5: {
                            // Callback binder framing mirrors the writer's nested section for
                            // field 5. The size comes from the header, and the cursor is reset to
                            // start plus size after readStrongBinder.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                callbackBinder = parcel.readStrongBinder();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                            callbackBinder = null;
                            break;
                        }
                        case 6:
                            scopes = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7: {
                            // A field 7 that is present but sized 0 sets extras to null,
                            // overriding the empty-Bundle default; only a missing field 7 keeps
                            // that default.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                extras = parcel.readBundle();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                            extras = null;
                            break;
                        }
                        case '\b':
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        // Id 9 ('\t') is grouped with default and skipped, and the writer never
                        // emits it. Case labels after default are still matched by value, so ids
                        // 10 to 15 are unaffected by where default sits.
                        case '\t':
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        case '\n':
                            features = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            optionalFeatures = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case '\f':
                            includeAuth = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\r':
                            authApiVersion = ParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            forceResolve = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            realClientPackage = ParcelReader.readString(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments follow id order, with no slot for id 9.
                return new ServiceRequest(versionCode, packageId, sessionId, packageName, callbackBinder, scopes, extras, account, features, optionalFeatures, includeAuth, authApiVersion, forceResolve, realClientPackage);
            }
            // Type 21 carries no known fields: every field header is read and skipped, so any
            // content is consumed before an EmptyPayload is returned.
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    // The header is read inline and passed straight to skipUnknownField, so the
                    // cursor moves past each field as in the other branches.
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new EmptyPayload();
            }
            // Type 22 keeps only a string at id 2; id 1 and every other id are skipped.
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Compares the low 16 bits of the header against 2 directly, without a local
                    // field id.
                    if (((char) header) != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        name = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new NameHolder(name);
            }
            // Type 23 reads an EmptyPayload array at id 2, two Metrics at 3 and 4, text at 5, a
            // float at 6, language at 7 and a boolean at 8 into ItemGroup in id order. Like type
            // 19, it has no id 1.
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                String language = null;
                EmptyPayload[] items = null;
                Metrics firstMetrics = null;
                Metrics secondMetrics = null;
                float confidence = 0.0f;
                boolean highlighted = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            items = (EmptyPayload[]) ParcelReader.readTypedArray(parcel, header, EmptyPayload.CREATOR);
                            break;
                        case 3:
                            firstMetrics = (Metrics) ParcelReader.readParcelable(parcel, header, Metrics.CREATOR);
                            break;
                        case 4:
                            secondMetrics = (Metrics) ParcelReader.readParcelable(parcel, header, Metrics.CREATOR);
                            break;
                        case 5:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            confidence = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            language = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            highlighted = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new ItemGroup(items, firstMetrics, secondMetrics, text, confidence, language, highlighted);
            }
            // Type 24 has the type 5 layout, with a SelectionInfo list at id 5, and builds
            // RecognizedTextBlock in id order.
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                String value = null;
                Rect bounds = null;
                ArrayList cornerPoints = null;
                String language = null;
                ArrayList selections = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 2) {
                        bounds = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                    } else if (fieldId == 3) {
                        cornerPoints = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                    } else if (fieldId == 4) {
                        language = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        selections = ParcelReader.readTypedList(parcel, header, SelectionInfo.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new RecognizedTextBlock(value, bounds, cornerPoints, language, selections);
            }
            // Type 25 has the type 6 layout with a RegionInfo list at id 7. BarcodeResult2
            // receives the floats first, then the Rect, text, language, points and list.
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                Rect bounds = null;
                String value = null;
                String language = null;
                ArrayList cornerPoints = null;
                ArrayList regions = null;
                float angle = 0.0f;
                float confidence = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            bounds = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                            break;
                        case 3:
                            cornerPoints = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                            break;
                        case 4:
                            language = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            angle = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            confidence = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            regions = ParcelReader.readTypedList(parcel, header, RegionInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new BarcodeResult2(angle, confidence, bounds, value, language, cornerPoints, regions);
            }
            // Type 26 has the type 7 layout, with a BarcodeResult2 list at id 5 and floats at 6
            // and 7, decoded into SelectionInfo.
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                float angle = 0.0f;
                float confidence = 0.0f;
                Rect bounds = null;
                String value = null;
                String language = null;
                ArrayList cornerPoints = null;
                ArrayList results = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            bounds = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                            break;
                        case 3:
                            cornerPoints = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                            break;
                        case 4:
                            language = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            results = ParcelReader.readTypedList(parcel, header, BarcodeResult2.CREATOR);
                            break;
                        case 6:
                            angle = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            confidence = ParcelReader.readFloat(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new SelectionInfo(angle, confidence, bounds, value, language, cornerPoints, results);
            }
            // Type 27 reads text at id 1 and a RecognizedTextBlock list at id 2. OutlineGroup
            // takes the list first and the string second, the reverse of TextGroup in type 8.
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                String value = null;
                ArrayList blocks = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        blocks = ParcelReader.readTypedList(parcel, header, RecognizedTextBlock.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new OutlineGroup(blocks, value);
            }
            // Any code outside 0 to 27 lands here and reads the type 10 layout into RegionInfo, so
            // an unexpected code decodes the parcel as RegionInfo.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                String value = null;
                Rect bounds = null;
                ArrayList cornerPoints = null;
                float angle = 0.0f;
                float confidence = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 2) {
                        bounds = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                    } else if (fieldId == 3) {
                        cornerPoints = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                    } else if (fieldId == 4) {
                        angle = ParcelReader.readFloat(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        confidence = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new RegionInfo(value, bounds, cornerPoints, angle, confidence);
            }
        }
    }

    /**
     * Allocates an array of the class that the same type code decodes, with the same RegionInfo
     * fallback, so arrays and their elements agree. Every slot starts null, and a negative size
     * throws NegativeArraySizeException, as any Java array creation does.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // These labels must mirror createFromParcel: adding a record type means adding a case with
        // the same code to both methods.
        switch (this.type) {
            case 0:
                return new ResolveResponse[i];
            case 1:
                return new SessionRecord[i];
            case 2:
                return new AccountRequest[i];
            case 3:
                return new ResolveRequest[i];
            case 4:
                return new TimingRecord[i];
            case 5:
                return new TextBlock[i];
            case 6:
                return new OcrTextBlock[i];
            case 7:
                return new ShapeOutline[i];
            case 8:
                return new TextGroup[i];
            case 9:
                return new LabelInfo[i];
            case 10:
                return new PointMarker[i];
            case 11:
                return new Scope[i];
            case 12:
                return new FeatureFlags[i];
            case 13:
                return new Status[i];
            case 14:
                return new Status2[i];
            case 15:
                return new FeatureInfo[i];
            case 16:
                return new Metrics[i];
            case 17:
                return new ReplyBundle[i];
            case 18:
                return new ConfigParams[i];
            case 19:
                return new DetailRecord[i];
            case 20:
                return new ServiceRequest[i];
            case 21:
                return new EmptyPayload[i];
            case 22:
                return new NameHolder[i];
            case 23:
                return new ItemGroup[i];
            case 24:
                return new RecognizedTextBlock[i];
            case 25:
                return new BarcodeResult2[i];
            case 26:
                return new SelectionInfo[i];
            case 27:
                return new OutlineGroup[i];
            // Codes outside 0 to 27 give RegionInfo arrays, matching the default branch of
            // createFromParcel.
            default:
                return new RegionInfo[i];
        }
    }
}
