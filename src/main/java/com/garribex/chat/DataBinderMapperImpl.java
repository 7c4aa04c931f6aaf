/*
 * Maps Android layout resource ids and layout tag strings to the data-binding classes built for
 * this app's layouts, and maps binding-variable ids back to their names. A static table first
 * turns a resource id into a small private code from 1 to 21. getDataBinder switches on that code,
 * checks the root view's tag and constructs the matching binding. getLayoutId goes the other way,
 * from tag string to resource id, through a separate map, so both tables and the switch must list
 * the same layouts. collectDependencies returns two further mappers for layouts this one does not
 * know.
 */
package com.garribex.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.databinding.AcctivityBusinessCircleSearchBindingImpl;
import com.garribex.chat.databinding.AcctivitySelectFriendBindingImpl;
import com.garribex.chat.databinding.ActivityAcceptBindingImpl;
import com.garribex.chat.databinding.ActivityAccountBindingImpl;
import com.garribex.chat.databinding.ActivityBillBindingImpl;
import com.garribex.chat.databinding.ActivityEndingBindingImpl;
import com.garribex.chat.databinding.ActivityMain2BindingImpl;
import com.garribex.chat.databinding.ActivityMucSendRedBindingImpl;
import com.garribex.chat.databinding.ActivityOpenWalletBindingImpl;
import com.garribex.chat.databinding.ActivityRechargeBindingImpl;
import com.garribex.chat.databinding.ActivityRedPacketBindingImpl;
import com.garribex.chat.databinding.ActivityRedPacketDetailsBindingImpl;
import com.garribex.chat.databinding.ActivityRedPacketListBindingImpl;
import com.garribex.chat.databinding.ActivityRedPacketsBindingImpl;
import com.garribex.chat.databinding.ActivityStartBindingImpl;
import com.garribex.chat.databinding.ActivityTransactionDetailBindingImpl;
import com.garribex.chat.databinding.ActivityTransfer2BindingImpl;
import com.garribex.chat.databinding.ActivityWithdrawBindingImpl;
import com.garribex.chat.databinding.BusinessCircleHeadBindingImpl;
import com.garribex.chat.databinding.ItemMucSendRedSelectBindingImpl;
import com.garribex.chat.databinding.ItemTransactionRlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as a layout it does not handle. Adding a layout therefore needs several matching
   * edits: a new unique positive code, an entry in the static block below, a switch case, and a
   * tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACCTIVITYBUSINESSCIRCLESEARCH = 1;

  private static final int LAYOUT_ACCTIVITYSELECTFRIEND = 2;

  private static final int LAYOUT_ACTIVITYACCEPT = 3;

  private static final int LAYOUT_ACTIVITYACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYBILL = 5;

  private static final int LAYOUT_ACTIVITYENDING = 6;

  private static final int LAYOUT_ACTIVITYMAIN2 = 7;

  private static final int LAYOUT_ACTIVITYMUCSENDRED = 8;

  private static final int LAYOUT_ACTIVITYOPENWALLET = 9;

  private static final int LAYOUT_ACTIVITYRECHARGE = 10;

  private static final int LAYOUT_ACTIVITYREDPACKET = 11;

  private static final int LAYOUT_ACTIVITYREDPACKETDETAILS = 12;

  private static final int LAYOUT_ACTIVITYREDPACKETLIST = 13;

  private static final int LAYOUT_ACTIVITYREDPACKETS = 14;

  private static final int LAYOUT_ACTIVITYSTART = 15;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAIL = 16;

  private static final int LAYOUT_ACTIVITYTRANSFER2 = 17;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 18;

  private static final int LAYOUT_BUSINESSCIRCLEHEAD = 19;

  private static final int LAYOUT_ITEMMUCSENDREDSELECT = 20;

  private static final int LAYOUT_ITEMTRANSACTIONRL = 21;

  /**
   * Sized for the 21 layouts so the array does not grow while the static block fills it. Keys are
   * R.layout ids and values are the private codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class loads. Each R.layout id may appear only once, because a second
    // put for the same key would overwrite the earlier code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acctivity_business_circle_search, LAYOUT_ACCTIVITYBUSINESSCIRCLESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acctivity_select_friend, LAYOUT_ACCTIVITYSELECTFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accept, LAYOUT_ACTIVITYACCEPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ending, LAYOUT_ACTIVITYENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_muc_send_red, LAYOUT_ACTIVITYMUCSENDRED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_wallet, LAYOUT_ACTIVITYOPENWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_details, LAYOUT_ACTIVITYREDPACKETDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_list, LAYOUT_ACTIVITYREDPACKETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packets, LAYOUT_ACTIVITYREDPACKETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_detail, LAYOUT_ACTIVITYTRANSACTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer2, LAYOUT_ACTIVITYTRANSFER2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_circle_head, LAYOUT_BUSINESSCIRCLEHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_muc_send_red_select, LAYOUT_ITEMMUCSENDREDSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_rl, LAYOUT_ITEMTRANSACTIONRL);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: R.layout.activity_bill looks
   * up to 5, the view's tag must equal "layout/activity_bill_0", and an ActivityBillBindingImpl is
   * returned for that view and the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table yields 0, which skips to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must name the layout. A view with no tag cannot be matched, so this
      // throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout. Any other value, including
      // the tag of a different layout from this table, throws IllegalArgumentException with the
      // layout name and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCTIVITYBUSINESSCIRCLESEARCH: {
          // The match is exact string equality, so a tag for the same layout with a different
          // suffix is rejected.
          if ("layout/acctivity_business_circle_search_0".equals(tag)) {
            return new AcctivityBusinessCircleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acctivity_business_circle_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCTIVITYSELECTFRIEND: {
          if ("layout/acctivity_select_friend_0".equals(tag)) {
            return new AcctivitySelectFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acctivity_select_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCEPT: {
          if ("layout/activity_accept_0".equals(tag)) {
            return new ActivityAcceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accept is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENDING: {
          if ("layout/activity_ending_0".equals(tag)) {
            return new ActivityEndingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ending is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUCSENDRED: {
          if ("layout/activity_muc_send_red_0".equals(tag)) {
            return new ActivityMucSendRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_muc_send_red is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENWALLET: {
          if ("layout/activity_open_wallet_0".equals(tag)) {
            return new ActivityOpenWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKET: {
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new ActivityRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKETDETAILS: {
          if ("layout/activity_red_packet_details_0".equals(tag)) {
            return new ActivityRedPacketDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKETLIST: {
          if ("layout/activity_red_packet_list_0".equals(tag)) {
            return new ActivityRedPacketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKETS: {
          if ("layout/activity_red_packets_0".equals(tag)) {
            return new ActivityRedPacketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAIL: {
          if ("layout/activity_transaction_detail_0".equals(tag)) {
            return new ActivityTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER2: {
          if ("layout/activity_transfer2_0".equals(tag)) {
            return new ActivityTransfer2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCIRCLEHEAD: {
          if ("layout/business_circle_head_0".equals(tag)) {
            return new BusinessCircleHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_circle_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUCSENDREDSELECT: {
          if ("layout/item_muc_send_red_select_0".equals(tag)) {
            return new ItemMucSendRedSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_muc_send_red_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONRL: {
          if ("layout/item_transaction_rl_0".equals(tag)) {
            return new ItemTransactionRlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_rl is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup table. Null tells the caller this mapper has no
    // binding for the id.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. It returns null for a null or
   * empty array and for an unknown id. For a known id it only checks that the first view has a tag
   * and then still returns null, since no layout listed here is built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so this returns before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch: a tag such as "layout/activity_start_0" yields R.layout.activity_start.
   * A null tag returns 0 before the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary turns that into 0 before unboxing,
    // so an unrecognised tag returns 0 instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id. For example, 2 gives "data" and 0 gives "_all".
   * Ids outside 0 to 9 get null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers, from the data-binding base adapters library and from the
   * com.chad.library module, that cover layouts outside this table. A new list is built on every
   * call, sized for exactly these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the id-to-name table is built only when this class is first used, on the
   * first convertBrIdToString call, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Ids run consecutively from 0 to 9, which matches the initial capacity of 10.
      sKeys.put(0, "_all");
      sKeys.put(1, "check");
      sKeys.put(2, "data");
      sKeys.put(3, "idNum");
      sKeys.put(4, "isSend");
      sKeys.put(5, "msgCode");
      sKeys.put(6, "mucSendRedSelectBean");
      sKeys.put(7, "nickname");
      sKeys.put(8, "select");
      sKeys.put(9, "userId");
    }
  }

  /**
   * Same lazy holder pattern for the tag-to-layout map used by getLayoutId. Its keys must be
   * exactly the tag strings the switch in getDataBinder accepts. Otherwise a layout found by its
   * tag could not then be bound.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each value is the R.layout id keyed in INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved here
      // therefore leads getDataBinder to the case that accepts that same tag.
      sKeys.put("layout/acctivity_business_circle_search_0", R.layout.acctivity_business_circle_search);
      sKeys.put("layout/acctivity_select_friend_0", R.layout.acctivity_select_friend);
      sKeys.put("layout/activity_accept_0", R.layout.activity_accept);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_ending_0", R.layout.activity_ending);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_muc_send_red_0", R.layout.activity_muc_send_red);
      sKeys.put("layout/activity_open_wallet_0", R.layout.activity_open_wallet);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_red_packet_0", R.layout.activity_red_packet);
      sKeys.put("layout/activity_red_packet_details_0", R.layout.activity_red_packet_details);
      sKeys.put("layout/activity_red_packet_list_0", R.layout.activity_red_packet_list);
      sKeys.put("layout/activity_red_packets_0", R.layout.activity_red_packets);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_transaction_detail_0", R.layout.activity_transaction_detail);
      sKeys.put("layout/activity_transfer2_0", R.layout.activity_transfer2);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/business_circle_head_0", R.layout.business_circle_head);
      sKeys.put("layout/item_muc_send_red_select_0", R.layout.item_muc_send_red_select);
      sKeys.put("layout/item_transaction_rl_0", R.layout.item_transaction_rl);
    }
  }
}
