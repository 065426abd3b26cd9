/*
 * Shows a paged list of messages, handled either by wdAdapter or by ydAdapter, chosen by the int
 * "flag" in the fragment arguments. onStart resets to page 1 and wires the pull view and the
 * adapter for that flag. initData then posts a list request on a NoHttp queue when the network is
 * open, or shows the no-network panel otherwise. Every reply comes back to onSucceed or onFailed,
 * which branch on the request's what code and share list, pageNumber and msgPosition with the
 * click handlers. Header pulls reload page 1, footer pulls ask for the next page, and an ignore or
 * delete confirmed in the dialog reloads page 1 once the server accepts it.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.adapter.MsgListAdapter;
import com.lanritor.weibilin.adapter.MsgListYdAdapter;
import com.lanritor.weibilin.app.AppConfig;
import com.lanritor.weibilin.base.BaseFragment;
import com.lanritor.weibilin.bean.MsgBean;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;
import com.lanritor.weibilin.utils.Constants;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.NetUtils;
import com.lanritor.weibilin.utils.Toast;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
   private AppConfig appConfig = AppConfig.getInstance();
   /**
    * userId and token are read once, when the fragment object is built, with "-1" when nothing is
    * stored, and every request below sends these copies.
    */
   String userId = appConfig.getString("id", "-1");
   String token = appConfig.getString("token", "-1");

   /**
    * There is one request queue per fragment instance, and every request here is added to it with
    * this fragment as the listener.
    */
   private RequestQueue mQueue = NoHttp.newRequestQueue();
   /**
    * Each request carries one of these what codes, and it comes back in onSucceed and onFailed to
    * pick the branch that handles the reply, so the values must stay distinct.
    */
   private final int WHAT_MSG_LIST = 1;
   private final int WHAT_READ_MSG = 2;
   private final int WHAT_IGNORE_MSG = 4;
   private final int WHAT_DELETE_MSG = 3;

   private Request<String> mListRequest;
   private int pageSize = Constants.PAGE_SIZE;
   /**
    * This is the 1-based page sent as pageNumber; pulls move it, and it is reset to 1 before each
    * full reload.
    */
   private int pageNumber = 1;
   @BindView(R.id.mPullRefreshView)
   AbPullToRefreshView mPullRefreshView;
   @BindView(R.id.btn_jiazai)
   Button btnJiazai;
   @BindView(R.id.rlyvi_nonetwork)
   RelativeLayout rlyviNonetwork;
   @BindView(R.id.lv_msg)
   ListView lvMsg;
   /**
    * A single backing list serves whichever adapter is active, and item clicks and dialog buttons
    * index into it by the clicked position.
    */
   private List<MsgBean.ListBean.DataBean> list = new ArrayList<>();
   private MsgListAdapter wdAdapter;
   private MsgListYdAdapter ydAdapter;
   /**
    * This is 0 or 1 from the arguments, and it picks the list URL, the adapter, the item-click
    * action and whether rows offer ignore or delete.
    */
   private int flag;
   private AlertDialog tipsDialog;
   /**
    * Holds the position of the last item clicked in flag 0 mode, so the read reply can open that
    * item's detail.
    */
   private int msgPosition;

   public MsgFragment() {
      // Required empty public constructor
   }

   /**
    * Use this factory method to create a new instance of this fragment using the provided
    * parameters.
    *
    * @return A new instance of fragment MsgFragment.
    */
   public static MsgFragment newInstance(Bundle bundle) {
      MsgFragment fragment = new MsgFragment();
      fragment.setArguments(bundle);
      return fragment;
   }


   @Override
   protected int getLayoutResId() {
      return R.layout.fragment_msg;
   }

   @Override
   protected void initView() {
      // The arguments must be set; a missing "flag" key reads as 0.
      flag = getArguments().getInt("flag");
      Logger.i("weibilin", "flag----->" + flag);
      // One dialog is created here and reused by every showTipDialog call.
      tipsDialog = new AlertDialog.Builder(getActivity()).create();
   }

   @Override
   public void onStart() {
      super.onStart();
      // Runs on every onStart, so adapters and listeners are rebuilt and the list is fetched again
      // from page 1 each time the fragment becomes visible.
      pageNumber = 1;
      setRefreshData();
   }

   private void initData() {
      // The network is checked on every load. Without it the list is hidden behind the no-network
      // panel and nothing is sent; btn_jiazai retries through onClick.
      if (NetUtils.isOpenNetwork(getActivity())) {
         mPullRefreshView.setVisibility(View.VISIBLE);
         rlyviNonetwork.setVisibility(View.GONE);
         if (flag == 0) {
            // flag 0 posts to Constants.msgList and flag 1 to Constants.readMsgList, and both take
            // the same four parameters.
            mListRequest = NoHttp.createStringRequest(Constants.msgList, RequestMethod.POST);
         } else if (flag == 1) {
            mListRequest = NoHttp.createStringRequest(Constants.readMsgList, RequestMethod.POST);
         }
         mListRequest.add("userId", userId);
         mListRequest.add("token", token);
         mListRequest.add("pageNumber", pageNumber);
         mListRequest.add("pageSize", pageSize);
         // mListRequest is replaced on each load, and the reply is recognised by WHAT_MSG_LIST
         // rather than by the request object.
         mQueue.add(WHAT_MSG_LIST, mListRequest, this);
      } else {
         mPullRefreshView.setVisibility(View.GONE);
         rlyviNonetwork.setVisibility(View.VISIBLE);
      }
   }


   @OnClick(R.id.btn_jiazai)
   public void onClick() {
      initData();
   }

   /**
    * Ignore and read post the same fields to Constants.msgToRead, and only the what code differs.
    * onSucceed therefore reloads the list after an ignore but opens the detail screen after a
    * read.
    */
   private void ignoreMsg(String msg_content, String msg_title, String msg_id) {
      Request<String> mIgnoreRequest = NoHttp.createStringRequest(Constants.msgToRead, RequestMethod.POST);
      mIgnoreRequest.add("userId", userId);
      mIgnoreRequest.add("token", token);
      mIgnoreRequest.add("msg_content", msg_content);
      mIgnoreRequest.add("msg_title", msg_title);
      mIgnoreRequest.add("msg_id", msg_id);
      mQueue.add(WHAT_IGNORE_MSG, mIgnoreRequest, this);
   }

   private void readMsg(String msg_content, String msg_title, String msg_id) {
      Request<String> mReadRequest = NoHttp.createStringRequest(Constants.msgToRead, RequestMethod.POST);
      mReadRequest.add("userId", userId);
      mReadRequest.add("token", token);
      mReadRequest.add("msg_content", msg_content);
      mReadRequest.add("msg_title", msg_title);
      mReadRequest.add("msg_id", msg_id);
      mQueue.add(WHAT_READ_MSG, mReadRequest, this);
   }

   private void deleteMsg(String msg_content, String msg_title, String msg_id) {
      Request<String> mDelRequest = NoHttp.createStringRequest(Constants.delMsg, RequestMethod.POST);
      mDelRequest.add("userId", userId);
      mDelRequest.add("token", token);
      mDelRequest.add("msg_content", msg_content);
      mDelRequest.add("msg_title", msg_title);
      mDelRequest.add("msg_id", msg_id);
      mQueue.add(WHAT_DELETE_MSG, mDelRequest, this);
   }

   /**
    * Packs the four values under fixed keys into the intent built by
    * MsgDetailActivity.getCallIntent.
    */
   private void gotoDetail(String msg_id,String msg_title, String msg_content, String msg_time) {
      Bundle bundle = new Bundle();
      bundle.putString("msgContent", msg_content);
      bundle.putString("msgTitle", msg_title);
      bundle.putString("msgId", msg_id);
      bundle.putString("msgTime", msg_time);
      startActivity(MsgDetailActivity.getCallIntent(getActivity(), bundle));
   }

   /**
    * The flag parameter is the dialog's action, 0 for ignore and 1 for delete, and it hides the
    * field of the same name.
    */
   private void showTipDialog(String tips, final int position, final int flag) {
      // The dialog is shown first so its window exists, and the custom layout is then set over the
      // AlertDialog's default content; each call inflates a fresh layout.
      tipsDialog.show();
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip, null);
      tipsDialog.setContentView(view);
      TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
      Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
      Button btnSure = (Button) view.findViewById(R.id.btn_sure);
      tvTips.setText(tips);
      btnCancle.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            tipsDialog.dismiss();
         }
      });
      // The item at the captured position is read when this button is pressed, so the list must
      // still hold that index at that moment.
      btnSure.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (flag == 0) {
               ignoreMsg(list.get(position).getMsgContent(),list.get(position).getMsgTitle(), list.get(position).getMsgId());
            } else if (flag == 1) {
               deleteMsg(list.get(position).getMsgContent(),list.get(position).getMsgTitle(), list.get(position).getMsgId());
            }
            tipsDialog.dismiss();
         }
      });


   }

   @Override
   public void onStart(int what) {
      waitDialog.show();
   }

   @Override
   public void onSucceed(int what, Response<String> response) {
      // response.get() is the body text. Only its code field is read, except for a 200 list reply,
      // which gson maps to MsgBean.
      String json = response.get();
      if (what == WHAT_MSG_LIST) {
         Logger.i("weibilin", "消息列表----》" + json);
         try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            // 200 on page 1 replaces the list, and a later page is added below it. 201 clears it
            // only when pageNumber is 1, so an empty later page leaves the shown items in place.
            if (code == 200) {
               MsgBean msgBean = gson.fromJson(json, MsgBean.class);
               // For example, with 10 items shown and pageNumber 2, a 200 reply with 10 rows
               // leaves 20 in list; with pageNumber 1, the 10 old rows are dropped first.
               if (pageNumber == 1) {
                  list.clear();
               }
               list.addAll(msgBean.getList().getData());
               // setData receives the same list object each time, and the notify call redraws the
               // rows.
               if (flag == 0) {
                  wdAdapter.setData(list);
                  wdAdapter.notifyDataSetChanged();
               } else if (flag == 1) {
                  ydAdapter.setData(list);
                  ydAdapter.notifyDataSetChanged();
               }
            } else if (code == 201) {
               if (pageNumber == 1) {
                  list.clear();
                  if (flag == 0) {
                     wdAdapter.setData(list);
                     wdAdapter.notifyDataSetChanged();
                  } else if (flag == 1) {
                     ydAdapter.setData(list);
                     ydAdapter.notifyDataSetChanged();
                  }
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
         // This runs for any code and even for unparsable JSON, so a pull always ends once a list
         // reply arrives.
         mPullRefreshView.onHeaderRefreshFinish();
         mPullRefreshView.onFooterLoadFinish();
      } else if (what == WHAT_IGNORE_MSG) {
         Logger.i("weibilin", "忽略未读--》" + json);
         try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            String message = object.optString("message");
            if (code == 200) {
               // On success the list is fetched again from page 1 so the ignored item leaves it.
               pageNumber = 1;
               initData();
               Toast.show("您已成功忽略该条消息");
            } else {
               Toast.show(message);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      } else if (what == WHAT_READ_MSG) {
         Logger.i("weibilin", "读消息--》" + json);
         try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            if (code == 200) {
               // The item saved in msgPosition opens only after a 200 reply; any other code leaves
               // the user on the list.
               gotoDetail(list.get(msgPosition).getMsgId(),list.get(msgPosition).getMsgTitle(), list.get(msgPosition).getMsgContent(), list.get(msgPosition).getCreateTime());
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }

      } else if (what == WHAT_DELETE_MSG) {
         Logger.i("weibilin", "删除消息--》" + json);
         try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            String message = object.optString("message");
            if (code == 200) {
               Toast.show("您已成功删除该条消息");
               pageNumber = 1;
               initData();
            } else {
               Toast.show(message);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      // Ends the header and footer loading states with the same calls used after each list reply,
      // so a pull started before the stop is not left open.
      mPullRefreshView.onHeaderRefreshFinish();
      mPullRefreshView.onFooterLoadFinish();
   }

   @Override
   public void onFailed(int what, Response<String> response) {
      waitDialog.dismiss();
      // A failed list request ends the pull, and the page that failed is asked for again by the
      // next pull.
      if (what == WHAT_MSG_LIST) {
         // For example, a failed page 3 sets pageNumber to 2, so the next footer pull asks for 3
         // again; page 1 stays at 1.
         if (pageNumber > 1) {
            pageNumber--;
         }
         mPullRefreshView.onHeaderRefreshFinish();
         mPullRefreshView.onFooterLoadFinish();
      }
   }

   @Override
   public void onFinish(int what) {
      // NoHttp calls this after both success and failure, so the wait dialog opened in
      // onStart(int) closes either way.
      waitDialog.dismiss();
   }

   @Override
   public void onFooterLoad(AbPullToRefreshView view) {
      // The page is raised before the request is sent, and onFailed lowers it again if the load
      // fails.
      pageNumber++;
      initData();
   }

   @Override
   public void onHeaderRefresh(AbPullToRefreshView view) {
      pageNumber = 1;
      initData();
   }

   private void setRefreshData() {
      // This runs from onStart, so both adapters and all listeners are created anew on each start,
      // and only the adapter for flag is attached to lvMsg.
      mPullRefreshView.setOnHeaderRefreshListener(this);
      mPullRefreshView.setOnFooterLoadListener(this);
      mPullRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
      mPullRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
      wdAdapter = new MsgListAdapter(getActivity());
      ydAdapter = new MsgListYdAdapter(getActivity());
      if (flag == 0) {
         lvMsg.setAdapter(wdAdapter);
         // flag 0 items go through readMsg first, and the detail opens from onSucceed after that
         // reply.
         lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               msgPosition = position;
               readMsg(list.get(position).getMsgContent(),list.get(position).getMsgTitle(), list.get(position).getMsgId());
            }
         });
         wdAdapter.setOnIgnoreListener(onIgnoreListener);
      } else if (flag == 1) {
         lvMsg.setAdapter(ydAdapter);
         lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // flag 1 items open the detail directly, without any request.
               gotoDetail(list.get(position).getMsgId(),list.get(position).getMsgTitle(), list.get(position).getMsgContent(), list.get(position).getCreateTime());
            }
         });
         ydAdapter.setOnDeleteListener(onDeleteListener);
      }
      initData();
   }

   /**
    * Row buttons in either adapter report only a position, and these listeners turn it into a
    * confirm dialog with action 0 or 1.
    */
   private MsgListAdapter.OnIgnoreListener onIgnoreListener = new MsgListAdapter.OnIgnoreListener() {
      @Override
      public void onIgnore(int position) {
         showTipDialog("您确定要忽略这条消息吗", position, 0);
      }
   };

   private MsgListYdAdapter.OnDeleteListener onDeleteListener = new MsgListYdAdapter.OnDeleteListener() {
      @Override
      public void onDelete(int position) {
         showTipDialog("您确定要删除这条消息吗", position, 1);
      }
   };

}
