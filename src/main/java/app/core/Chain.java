/*
 * Chain is one class that plays several unrelated roles. The kind field and the untyped state
 * field decide which role an instance has, and each interface method casts state to the type it
 * needs. The roles are a shared registry of listeners keyed by action strings, SQLite jobs in
 * get() chosen by kind, a lookup across two codecs, a binder request sender and a view-pager
 * next-button handler. A caller must use only the methods that match how the instance was built,
 * because any other cast of state throws ClassCastException.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.open.log.SLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Chain implements ValueProvider, RemoteInvocation, ItemLookup, ViewAction, Codec {
   /**
    * Shared registry that getInstance creates lazily, with kind 0 and a synchronized map as its
    * state.
    */
   public static Chain instance;
   /**
    * Only get() reads kind: value 1 runs the event cleanup and every other value runs the context
    * rescheduling.
    */
   public final int kind;
   /**
    * Holds a Map, a Codec array of at least two, a ListItem, a Parcelable request, a
    * ToolbarBinding or a store, depending on the constructor and the method used.
    */
   public Object state;

   public Chain() {
      this.kind = 10;
      this.state = new Context2();
   }

   public static Chain getInstance() {
      if (instance == null) {
         Chain chain = new Chain(0);
         chain.state = Collections.synchronizedMap(new HashMap());
         if (chain.state == null) {
            chain.state = Collections.synchronizedMap(new HashMap());
         }

         instance = chain;
      }

      return instance;
   }

   @Override
   public final ListItem get(int position) {
      // Ignores position and returns state itself, so every position yields the same item.
      return (ListItem)this.state;
   }

   @Override
   public final RawMessageInfo createMessage(Class type) {
      // Checks exactly the first two codecs in order and uses the first that supports the type. If
      // neither does, it throws UnsupportedOperationException.
      for (int index = 0; index < 2; ++index) {
         Codec codec = ((Codec[])this.state)[index];
         if (codec.supportsType(type)) {
            return codec.createMessage(type);
         }
      }

      throw new UnsupportedOperationException("No factory is available for message type: ".concat(type.getName()));
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 1: {
            DnsResolver2 store = (DnsResolver2)(CloseableHandle)this.state;
            // Events older than now minus the cleanup age are deleted, so with a clock of 10000
            // and an age of 3000 every event with timestamp_ms below 7000 goes.
            long cutoff = store.wallClock.getTime() - store.config.eventCleanUpAge;
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();

            int deleted;
            try {
               deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            // The deleted row count is returned boxed as an Integer.
            return deleted;
         }
         default: {
            QueryEngine engine = (QueryEngine)this.state;
            SQLiteDatabase database = ((DnsResolver2)engine.eventStore).getDatabase();
            database.beginTransaction();

            List contexts;
            try {
               // Selects each distinct transport context that still has at least one event, inside
               // a transaction so the read sees one consistent state.
               contexts = (List)DnsResolver2.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), Mp3Transcoder.KIND_SIX);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            // Scheduling starts only after the transaction has ended, with attempt 1 and the flag
            // false for each context.
            for (Object context : contexts) {
               engine.workScheduler.schedule((TransportContext)context, 1, false);
            }

            return null;
         }
      }
   }

   /**
    * Removes the listener as it returns it, so each registered listener can be taken only once. A
    * null action or a missing entry gives null.
    */
   public final com.tencent.tauth.IUiListener takeListener(String action) {
      if (action == null) {
         SLog.e("openSDK_LOG.UIListenerManager", "getListnerWithAction action is null!");
         return null;
      }

      ListenerHolder holder;
      // The get and the remove share one lock, so two callers cannot both take the same holder.
      synchronized ((Map)this.state) {
         holder = (ListenerHolder)((Map)this.state).get(action);
         ((Map)this.state).remove(action);
      }

      if (holder == null) {
         return null;
      }

      return holder.listener;
   }

   public final void putListener(int requestCode, com.tencent.tauth.IUiListener listener) {
      // The request code is turned into an action string; a null result means the code has no
      // action and nothing is stored.
      String action = com.tencent.open.utils.i.a(requestCode);
      if (action == null) {
         SLog.e("openSDK_LOG.UIListenerManager", "setListener action is null! rquestCode=" + requestCode);
         return;
      }

      synchronized ((Map)this.state) {
         Map map = (Map)this.state;
         ListenerHolder holder = new ListenerHolder();
         holder.listener = listener;
         // A second put for the same action replaces the earlier listener.
         map.put(action, holder);
      }
   }

   @Override
   public final boolean supportsType(Class type) {
      for (int index = 0; index < 2; ++index) {
         if (((Codec[])this.state)[index].supportsType(type)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Leaves state null for the caller to fill, as getInstance does.
    */
   public Chain(int kind) {
      this.kind = kind;
   }

   @Override
   public final void sendRequest(Object client, Object completion) throws RemoteException {
      // Builds the binder transaction in a fixed order: interface token, callback binder wrapping
      // the completion, a presence flag, the parceled request, a trailing null binder. It then
      // sends it with code 2, and the receiver must read the fields in the same order.
      com.google.android.gms.common.internal.u2bb gmsClient = (com.google.android.gms.common.internal.u2bb)client;
      Deferred taskCompletion = (Deferred)completion;
      ResultCallbackBinder resultCallback = new ResultCallbackBinder(taskCompletion);
      BinderProxyBase proxy = (BinderProxyBase)gmsClient.ᐧ();
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(proxy.descriptor);
      ParcelHelper.writeStrongInterface(parcel, resultCallback);
      // marks the request as present before it is written
      parcel.writeInt(1);
      ((Parcelable)this.state).writeToParcel(parcel, 0);
      parcel.writeStrongBinder(null);
      proxy.send(parcel, 2);
   }

   public Chain(int kind, Object state) {
      this.kind = kind;
      this.state = state;
   }

   public Chain(ApiClient client, Parcelable request) {
      this.kind = 8;
      this.state = request;
   }

   @Override
   public boolean onNextClick(View view) {
      // The next index comes from the clicked view, but the page change is applied to the pager
      // held in state. The move happens only when user input is enabled, and the click is reported
      // handled in both cases.
      int next = ((ViewPager2)view).getCurrentItem() + 1;
      ViewPager2 pager = (ViewPager2)((ToolbarBinding)this.state).viewPager;
      if (pager.isUserInputEnabled()) {
         pager.setCurrentItem(next, true);
      }

      return true;
   }
}
