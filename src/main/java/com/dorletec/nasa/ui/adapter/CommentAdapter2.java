/*
 * Recycler adapter for VideoType comment rows with yes/no feedback buttons. Each bind fills in the
 * name, text, two counts and time, loads the avatar and attaches two click listeners. The
 * listeners post a vote for the row's dataId: "1" from tv_yes and "0" from tv_no. After a
 * successful HTTP response the comment id is stored in preferences, and from then on either button
 * only shows an already-sent toast. The network callbacks report to mHandler by message code.
 */
package com.dorletec.nasa.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorletec.nasa.R;
import com.dorletec.nasa.component.ImageLoader;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.MD5Util;
import com.dorletec.nasa.utils.PreUtils;
import com.dorletec.nasa.utils.SystemUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommentAdapter2 extends RecyclerArrayAdapter<VideoType> {
    Spanned sp;

    public CommentAdapter2(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }

    class CommentViewHolder extends BaseViewHolder<VideoType> {
        RoundedImageView avatar = $(R.id.avatar);
        TextView tv_nick = $(R.id.tv_nick);
        TextView tv_time = $(R.id.tv_time);
        TextView tv_like = $(R.id.tv_like);

        TextView tv_yes = $(R.id.tv_yes);

        TextView tv_no = $(R.id.tv_no);
        TextView tv_comment = $(R.id.tv_comment);

        public CommentViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_comment2);
        }

        @Override
        public void setData(final VideoType data) {

            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows without a dataId are skipped, because that id keys both the request and
                    // the local record.
                    if (data == null) {
                        return;
                    }
                    final String commentId = data.dataId;
                    if (TextUtils.isEmpty(commentId)) {
                        return;
                    }
                    // The preference key is the comment id itself, and any non-empty value counts
                    // as voted. A yes therefore also blocks a later no, and the other way round.
                    String localyes = PreUtils.getString(getContext(), commentId, "");
                    if (!TextUtils.isEmpty(localyes)) {
                        EventUtil.showToast(getContext(), "已反馈!");
                        return;
                    }
                    // This is the same cached device id that ZuowenCollectionActivity resolves.
                    String imei = PreUtils.getString(getContext(), "imei", "");
                    if (TextUtils.isEmpty(imei)) {
                        imei = SystemUtils.getSerialNumber(getContext());
                        PreUtils.putString(getContext(), "imei", imei);
                    }
                    long current = System.currentTimeMillis();
                    String timestring = current + "";
                    // The signature is the MD5 of time, device id and a fixed suffix, which
                    // differs from the one CommentAdapter uses.
                    String sign = timestring + imei + "MYENGLISH_SIGN_SALT";
                    sign = MD5Util.Md5(sign);
                    // Here "yes" is "0", so this is a no vote for commentId.
                    FormBody formBody = new FormBody.Builder()
                            .add("imei", imei)
                            .add("yes", "0")
                            .add("time", timestring)
                            .add("sign", sign)
                            .add("commentId", commentId)
                            .build();
                    final Request request = new Request.Builder()
                            .url("http://203.0.113.10:81/youku/myenglish/yesorno.php")
                            .post(formBody)
                            .build();
                    // A new client is built per tap, with 10-second timeouts.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                    Call call = client.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            System.out.println("IOException=" + e.toString());
                            mHandler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read and kept before the status check, so content also
                            // holds error responses.
                            content = response.body().string();
                            System.out.println("content=" + content);
                            // A non-2xx status writes no preference entry, so the user can vote
                            // again later.
                            if (!response.isSuccessful()) {
                                mHandler.sendEmptyMessage(0);
                                return;
                            }
                            // The record is written on the worker thread before the handler
                            // message, so the guard is in place by the time the thanks toast
                            // appears.
                            PreUtils.putString(getContext(), commentId, "yes");
                            mHandler.sendEmptyMessage(1);

                        }
                    });
                }
            });

            // This matches the tv_no listener except that it sends "yes" as "1".
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data == null) {
                        return;
                    }
                    final String commentId = data.dataId;
                    if (TextUtils.isEmpty(commentId)) {
                        return;
                    }
                    String localyes = PreUtils.getString(getContext(), commentId, "");
                    if (!TextUtils.isEmpty(localyes)) {
                        EventUtil.showToast(getContext(), "已反馈!");
                        return;
                    }
                    String imei = PreUtils.getString(getContext(), "imei", "");
                    if (TextUtils.isEmpty(imei)) {
                        imei = SystemUtils.getSerialNumber(getContext());
                        PreUtils.putString(getContext(), "imei", imei);
                    }
                    long current = System.currentTimeMillis();
                    String timestring = current + "";
                    String sign = timestring + imei + "MYENGLISH_SIGN_SALT";
                    sign = MD5Util.Md5(sign);
                    FormBody formBody = new FormBody.Builder()
                            .add("imei", imei)
                            .add("yes", "1")
                            .add("time", timestring)
                            .add("sign", sign)
                            .add("commentId", commentId)
                            .build();
                    final Request request = new Request.Builder()
                            .url("http://203.0.113.10:81/youku/myenglish/yesorno.php")
                            .post(formBody)
                            .build();
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                    Call call = client.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            System.out.println("IOException=" + e.toString());
                            mHandler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            content = response.body().string();
                            System.out.println("content=" + content);
                            if (!response.isSuccessful()) {
                                mHandler.sendEmptyMessage(0);
                                return;
                            }
                            PreUtils.putString(getContext(), commentId, "yes");

                            mHandler.sendEmptyMessage(1);

                        }
                    });
                }
            });
            if (!TextUtils.isEmpty(data.msg)) {
                tv_nick.setText(data.msg);

            } else {
                tv_nick.setText("");
            }

            // The counts and time are shown only when there is a description. Otherwise all four
            // views are cleared, so recycled rows show none of the old values. tv_no shows score
            // and tv_yes shows likeNum.
            if (!TextUtils.isEmpty(data.description)) {
                tv_comment.setText(data.description);

                tv_no.setText(data.score);
                tv_yes.setText(data.likeNum);
                tv_time.setText(data.airTime);

            } else {
                tv_comment.setText("");
                tv_no.setText("");
                tv_yes.setText("");
                tv_time.setText("");
            }

            // With no userPic the avatar keeps whatever image it had.
            if (!TextUtils.isEmpty(data.userPic)) {
                ImageLoader.load(getContext(), data.userPic, avatar);
            }
        }
    }

    /**
     * The last response body, written from the OkHttp callbacks; mHandler does not read it.
     */
    String content = "";
    /**
     * Message 1 shows thanks after a successful vote. Message 0 covers both network failure and a
     * non-success status.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    EventUtil.showToast(getContext(), "谢谢反馈!");
                    break;
                case 0:
                    EventUtil.showToast(getContext(), "出错");
                    break;
                default:
                    break;
            }
        }
    };
}
