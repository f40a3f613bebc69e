/*
 * Shows one dictionary lookup as a scrolling list of cards. The JSON string from the launching
 * Intent is parsed into Word objects, and each Word gives a card its heading, body text, optional
 * audio URL and optional headword. getIntentData stores the string in json. initView builds the
 * list and an adapter over the shared Words list, then calls Jiexi only when json is non-empty, so
 * the string must be stored before initView runs. Jiexi refills Words and notifies the adapter.
 * Cards with a headword show a heart that toggles an entry in a collection kept through
 * RealmHelper, and cards with an audio URL show a speaker that plays it through the activity's
 * single MediaPlayer.
 */
package com.dorletec.nasa.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.Message;
import com.dorletec.nasa.model.bean.VideoInfo;
import com.dorletec.nasa.model.bean.VideoMp4;
import com.dorletec.nasa.model.bean.Word;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.ScreenUtil;
import com.dorletec.nasa.widget.theme.ColorTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordDetailActivity extends SwipeBackActivity {

    @BindView(R.id.rl_collect_clear)
    RelativeLayout rlCollectClear;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_name)
    ColorTextView titleName;
    @BindView(R.id.recyclerView)
    EasyRecyclerView mRecyclerView;
    private CustomAdapter mAdapter;
    /**
     * The adapter is built over this same list object, so Jiexi clears and refills it in place and
     * then notifies, rather than handing the adapter a new list.
     */
    List<Word> Words = new ArrayList<>();
    /**
     * Empty until getIntentData fills it. Besides being parsed, the whole string is stored with
     * every word collected through the heart.
     */
    String json = "";
    VideoInfo videoInfo;
    /**
     * Replaced by a new MediaPlayer on every speaker tap; the one before is released then, the last
     * one at destroy.
     */
    MediaPlayer player;
    Message message;

    @Override
    protected void initView() {
        setTitle();
        rlCollectClear.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The card gap is 8 dp passed through ScreenUtil.dip2px before use. The flags below add
        // that gap on the list's edges and start, but not around headers and footers.
        SpaceDecoration itemDecoration = new SpaceDecoration(ScreenUtil.dip2px(mContext, 8.0F));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter=new CustomAdapter(Words);
        // EasyRecyclerView shows its progress view until the adapter first reports a change, which
        // the notify at the end of Jiexi provides.
        mRecyclerView.setAdapterWithProgress(mAdapter);
        // A missing extra gives null, which TextUtils.isEmpty also counts as empty. In that case
        // Jiexi is never called and nothing notifies the adapter.
        if (!TextUtils.isEmpty(json)){
            Jiexi(json);
        }
    }

    /**
     * Rebuilds Words from the lookup JSON. Nothing is added unless errno reads as "0", and
     * optString also turns a numeric 0 into "0". translate_type "2" gives one card, followed by
     * sentence cards. translate_type "1" gives the headword card, then fromSymbolsMean, synonym,
     * sameAnalysis, phrase and sentence cards, in that order. Each of those sections has its own
     * try, so a failure drops only that section's remaining cards. Any other type leaves the list
     * empty.
     */
    private void Jiexi(String json) {

        try {
            // Cleared first so that a failed parse shows an empty list rather than the cards of an
            // earlier call.
            Words.clear();
            JSONObject jb=new JSONObject(json);
            if (jb.optString("errno").equals("0")){
                // When baesInfo is absent, this gives null and the next line throws, which ends in
                // the outer catch with Words empty.
                JSONObject baesJB=jb.optJSONObject("baesInfo");
                String translate_type=baesJB.optString("translate_type");

                if (translate_type.equals("2")){
                    try {
                        // This card gets no headword and no audio URL, so it shows neither the
                        // heart nor the speaker.
                        Word word=new Word();
                        word.setKey(baesJB.optString("translate_result"));
                        word.setIsRecommend("0");
                        word.setMeans(baesJB.optString("word_name")+"\n"+baesJB.optString("translate_msg"));
                        Words.add(word);
                        // Each sentence entry becomes a card: key is a fixed prefix plus
                        // Network_en, body is Network_cn, and tts_mp3 is the audio URL. An entry
                        // without tts_mp3 gets an empty string from optString, which hides the
                        // speaker.
                        if (jb.has("sentence")) { //例句
                            JSONArray sentence=jb.optJSONArray("sentence");
                            for (int i = 0; i < sentence.length(); i++) {
                                JSONObject sentenceJB=sentence.optJSONObject(i);
                                Word word2=new Word();
                                word2.setKey("\u4f8b\u53e5:"+sentenceJB.optString("Network_en"));
                                word2.setMeans(sentenceJB.optString("Network_cn"));
                                word2.setMp3(sentenceJB.optString("tts_mp3"));
                                word2.setIsRecommend("0");
                                Words.add(word2);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (translate_type.equals("1")){
                    // Key and word both take word_name. A non-empty word shows the heart and is
                    // the id used when collecting.
                    Word word=new Word();
                    word.setKey(baesJB.optString("word_name"));
                    word.setIsRecommend("0");
                    word.setWord(baesJB.optString("word_name"));
                    StringBuilder builder=new StringBuilder();
                    // Without symbols, the headword card is still added, but with no body text and
                    // no audio.
                    if (baesJB.has("symbols")) {
                        try {
                            JSONArray symbols = baesJB.optJSONArray("symbols");
                            // Only the first symbols entry is read. Its text is stored only at the
                            // setMeans call below, so an exception anywhere in this block
                            // discards all of it.
                            JSONObject symbolsJB = symbols.optJSONObject(0);
                            if (!TextUtils.isEmpty(symbolsJB.optString("ph_en"))) {
                                // Each phonetic is added only when non-empty, in brackets after a
                                // fixed label. With both present, the line reads label:[en], a
                                // space, two more spaces, then label:[am].
                                builder.append("\u82f1:[" + symbolsJB.optString("ph_en") + "] ");
                            }
                            if (!TextUtils.isEmpty(symbolsJB.optString("ph_am"))) {
                                builder.append("  \u7f8e:[" + symbolsJB.optString("ph_am") + "] ");
                            }
                            builder.append("\n\n");

                            // Only ph_am_mp3 is taken as the card's audio.
                            if (!TextUtils.isEmpty(symbolsJB.optString("ph_am_mp3"))) {
                                word.setMp3(symbolsJB.optString("ph_am_mp3"));
                            }

                            JSONArray parts = symbolsJB.optJSONArray("parts");

                            // One line per part: the part name, a space, then the means array as
                            // JSON text. For example, part "n." with means ["a","b"] gives n.
                            // ["a","b"]. A part without a means array throws here and loses the
                            // whole symbols text.
                            for (int i = 0; i < parts.length(); i++) {
                                JSONObject partsJB = parts.optJSONObject(i);
                                String part = partsJB.optString("part");
                                String means = partsJB.optJSONArray("means").toString();
                                builder.append(part + " ");
                                builder.append(means);
                                builder.append("\n");

                            }

                            builder.append("\n");

                            // Each inflection array that is present and non-empty is appended as a
                            // fixed label plus its JSON text. Every one after the first starts
                            // with two spaces, and missing or empty arrays are skipped.
                            if (baesJB.has("exchange")){
                                try {
                                    JSONObject exchange = baesJB.optJSONObject("exchange");

                                    JSONArray word_pl = exchange.optJSONArray("word_pl");
                                    if (word_pl!=null&&word_pl.length()>0){
                                        builder.append("\u590d\u6570:"+word_pl.toString());
                                    }
                                    JSONArray word_past = exchange.optJSONArray("word_past");
                                    if (word_past!=null&&word_past.length()>0){
                                        builder.append("  \u8fc7\u53bb\u5f0f:"+word_past.toString());
                                    }
                                    JSONArray word_done = exchange.optJSONArray("word_done");
                                    if (word_done!=null&&word_done.length()>0){
                                        builder.append("  \u5b8c\u6210\u5f0f:"+word_done.toString());
                                    }
                                    JSONArray word_ing = exchange.optJSONArray("word_ing");
                                    if (word_ing!=null&&word_ing.length()>0){
                                        builder.append("  \u73b0\u5728\u5f0f:"+word_ing.toString());
                                    }
                                    JSONArray word_third = exchange.optJSONArray("word_third");
                                    if (word_third!=null&&word_third.length()>0){
                                        builder.append("  \u7b2c\u4e09\u4eba\u79f0:"+word_third.toString());
                                    }
                                    JSONArray word_er = exchange.optJSONArray("word_er");
                                    if (word_er!=null&&word_er.length()>0){
                                        builder.append("  \u6bd4\u8f83\u7ea7:"+word_er.toString());
                                    }
                                    JSONArray word_est = exchange.optJSONArray("word_est");
                                    if (word_est!=null&&word_est.length()>0){
                                        builder.append("  \u6700\u9ad8\u7ea7:"+word_est.toString());
                                    }
                                    JSONArray word_noun = exchange.optJSONArray("word_noun");
                                    if (word_noun!=null&&word_noun.length()>0){
                                        builder.append("  \u540d\u8bcd:"+word_noun.toString());
                                    }
                                    JSONArray word_adv = exchange.optJSONArray("word_adv");
                                    if (word_adv!=null&&word_adv.length()>0){
                                        builder.append("  \u526f\u8bcd:"+word_adv.toString());
                                    }
                                    JSONArray word_adj = exchange.optJSONArray("word_adj");
                                    if (word_adj!=null&&word_adj.length()>0){
                                        builder.append("  \u5f62\u5bb9\u8bcd:"+word_adj.toString());
                                    }
                                    JSONArray word_prep = exchange.optJSONArray("word_prep");
                                    if (word_prep!=null&&word_prep.length()>0){
                                        builder.append("  \u4ecb\u8bcd:"+word_prep.toString());
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // On a failure, the top-level exchanges string is appended
                                    // after whatever inflections were already written. The symbols
                                    // text is still stored, because this catch is inside the outer
                                    // block.
                                    builder.append(jb.optString("exchanges"));
                                }

                            }

                            builder.append("\n");
                            word.setMeans(builder.toString());
                        }catch (Exception e){e.printStackTrace();}
                    }
                    // Added whether or not the symbols block succeeded, so the headword card is
                    // always first among type 1 cards.
                    Words.add(word);
                    if (baesJB.has("fromSymbolsMean")) {
                        try {
                            // Reads the array at fromSymbolsMean[0].word[0].word. Each element
                            // becomes a card built like the headword card, with unbracketed
                            // phonetics and no inflections.
                            JSONArray form = baesJB.optJSONArray("fromSymbolsMean");
                            JSONObject formJB = form.optJSONObject(0);
                            formJB = formJB.optJSONArray("word").optJSONObject(0);
                            JSONArray wordArray = formJB.optJSONArray("word");

                            for (int i = 0; i < wordArray.length(); i++) {
                                Word word2=new Word();
                                word2.setKey(wordArray.optJSONObject(i).optString("word_name"));
                                word2.setWord(wordArray.optJSONObject(i).optString("word_name"));
                                word2.setIsRecommend("0");
                                // getJSONObject throws when an entry's symbols array has no first
                                // object. That ends the loop and drops this card and all later
                                // related cards, while those already added stay.
                                JSONObject symbols = wordArray.optJSONObject(i).optJSONArray("symbols").getJSONObject(0);

                               StringBuilder builder1=new StringBuilder();

                                if (!TextUtils.isEmpty(symbols.optString("ph_en"))) {
                                    builder1.append("\u82f1:" + symbols.optString("ph_en") + " ");
                                }
                                if (!TextUtils.isEmpty(symbols.optString("ph_am"))) {
                                    builder1.append("\u7f8e:" + symbols.optString("ph_am") + " ");
                                }
                                builder1.append("\n\n");

                                if (!TextUtils.isEmpty(symbols.optString("ph_am_mp3"))) {
                                    word2.setMp3(symbols.optString("ph_am_mp3"));
                                }

                                JSONArray parts1 = symbols.optJSONArray("parts");

                                for (int j= 0; j< parts1.length(); j++) {
                                    JSONObject partsJB = parts1.optJSONObject(j);
                                    String part = partsJB.optString("part");
                                    String means = partsJB.optJSONArray("means").toString();
                                    builder1.append(part + " ");
                                    builder1.append(means);
                                    builder1.append("\n");
                                }
                                word2.setMeans(builder1.toString());
                                Words.add(word2);
                            }

                        }catch (Exception e){e.printStackTrace();}
                    }
                    // Each synonym group becomes one card keyed by part_name. Its body alternates
                    // word_mean and the cis array as JSON text, one item per line.
                    if (jb.has("synonym")) { //同义词
                        try {
                            JSONArray synonym = jb.optJSONArray("synonym");
                            for (int i = 0; i < synonym.length(); i++) {
                                Word word2=new Word();
                               JSONObject synonymJB=synonym.optJSONObject(i);
                                word2.setKey("\u540c\u4e49\u8bcd: "+synonymJB.optString("part_name"));
                                StringBuilder builder2=new StringBuilder();
                                JSONArray means=synonymJB.optJSONArray("means");
                                for (int j = 0; j < means.length(); j++) {
                                    JSONObject meansJB=means.optJSONObject(j);
                                    builder2.append(meansJB.optString("word_mean"));
                                    builder2.append("\n");
                                    builder2.append(meansJB.optJSONArray("cis").toString());
                                    builder2.append("\n");
                                }
                                word2.setIsRecommend("0");
                                word2.setMeans(builder2.toString());
                                Words.add(word2);
                            }

                        }catch (Exception e){e.printStackTrace();}
                    }
                    // Key puts part_name and word_list on two lines, and the body is the means
                    // array's JSON text. Unlike the other cards, these leave isRecommend unset.
                    if (jb.has("sameAnalysis")) { //同意分析
                        try {
                            JSONArray sameAnalysis = jb.optJSONArray("sameAnalysis");
                            for (int i = 0; i < sameAnalysis.length(); i++) {
                                Word word2=new Word();
                                JSONObject partsJB=sameAnalysis.optJSONObject(i);
                                word2.setKey(partsJB.optString("part_name")+"\n"+partsJB.optString("word_list"));
                                StringBuilder builder2=new StringBuilder();
                                word2.setMeans(partsJB.optJSONArray("means").toString());
                                Words.add(word2);
                            }
                        }catch (Exception e){e.printStackTrace();}
                    }
                    // Each phrase card is keyed by cizu_name. For every jx entry, jx_en_mean, a
                    // newline and jx_cn_mean are appended with nothing after jx_cn_mean, so the
                    // next entry continues on the same line.
                    if (jb.has("phrase")) { //词组
                        try {
                            JSONArray phrase = jb.optJSONArray("phrase");
                            for (int i = 0; i < phrase.length(); i++) {
                                Word word2=new Word();
                                JSONObject phraseJB = phrase.optJSONObject(i);
                                word2.setKey("\u8bcd\u7ec4:"+phraseJB.optString("cizu_name"));
                                StringBuilder builder2 = new StringBuilder();

                                JSONArray jx = phraseJB.optJSONArray("jx");
                                for (int j = 0; j < jx.length(); j++) {
                                   JSONObject jxJB=jx.optJSONObject(j);
                                   builder2.append(jxJB.optString("jx_en_mean"));
                                    builder2.append("\n");
                                    builder2.append(jxJB.optString("jx_cn_mean"));
                                }
                                word2.setIsRecommend("0");
                                word2.setMeans(builder2.toString());
                                Words.add(word2);
                            }

                        }catch (Exception e){e.printStackTrace();}
                    }

                    // The same sentence cards as in the type 2 branch, added last.
                    if (jb.has("sentence")) { //例句
                        try {
                        JSONArray sentence = jb.optJSONArray("sentence");
                        for (int i = 0; i < sentence.length(); i++) {
                            JSONObject sentenceJB = sentence.optJSONObject(i);
                            Word word2 = new Word();
                            word2.setKey("\u4f8b\u53e5:" + sentenceJB.optString("Network_en"));
                            word2.setMeans(sentenceJB.optString("Network_cn"));
                            word2.setMp3(sentenceJB.optString("tts_mp3"));
                            word2.setIsRecommend("0");
                            Words.add(word2);
                        }
                        }catch (Exception e){e.printStackTrace();}
                    }
                }
            }
        }catch (Exception e){
            // Malformed JSON, or a failure outside the per-section tries, keeps whatever cards
            // were added before it.
            e.printStackTrace();
        }
        // Notified even with no cards, so the empty view replaces the progress.
        mAdapter.notifyDataSetChanged();
    }



    @Override
    protected void getIntentData() {
        // Reads the extra written by start. It is null when the activity is opened without it.
        json=getIntent().getStringExtra("json");
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext,msg);
    }



    @Override
    protected int getLayout() {
        return R.layout.activity_worddetail;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Bound through WordDetailActivity_ViewBinding to rl_back only.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }

    }

    @Override
    protected void initInject() {

    }

    public void showContent(List<VideoMp4> mp4s) {

    }


    private void setTitle() {
        titleName.setText("\u5355\u8bcd\u8be6\u60c5");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first speaker tap.
        if (player != null) {
            player.release();
        }
    }


    /**
     * Packs the raw lookup JSON under the "json" key that getIntentData reads back.
     */
    public static void start(Context context,String json){
        Intent intent=new Intent(context,WordDetailActivity.class);
        intent.putExtra("json",json);
        context.startActivity(intent);
    }

    /**
     * Single view type over the activity's Words list.
     */
    class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder> {
        static final int TYPE_DATA = 0;
        static final int TYPE_AD = 1;
        /**
         * The same list object as the activity's Words, so Jiexi's changes appear once it
         * notifies.
         */
        private List<Word> mData;

        public CustomAdapter(List<Word> data) {
            this.mData = data;
        }

        @Override
        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, final int position) {
            // A card with an empty word hides the heart. That covers the type 2 card and the
            // sentence, synonym, sameAnalysis and phrase cards. INVISIBLE keeps the icon's layout
            // space.
            if (TextUtils.isEmpty(mData.get(position).getWord())){
                holder.img_video.setVisibility(View.INVISIBLE);
            }else {
                holder.img_video.setVisibility(View.VISIBLE);
            }
            // Likewise, the speaker shows only when the card has a non-empty audio URL.
            if (TextUtils.isEmpty(mData.get(position).getMp3())){
                holder.img_fayin.setVisibility(View.INVISIBLE);
            }else {
                holder.img_fayin.setVisibility(View.VISIBLE);
            }
            holder.title.setText(mData.get(position).getKey());
            holder.title2.setText(mData.get(position).getMeans());
            holder.title2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            try {
                // The heart image shows whether RealmHelper holds a collection entry for this
                // card's word. If the lookup throws, the image is left as the recycled view had
                // it.
                if (RealmHelper.getInstance().queryWordCollectionId(mData.get(position).getWord())) {
                    holder.img_video.setImageResource(R.mipmap.heart1);
                } else {
                    holder.img_video.setImageResource(R.mipmap.heart);
                }
            }catch (Exception e){e.printStackTrace();}
            // Toggles the collection entry keyed by the card's word. If present, it is deleted.
            // Otherwise a new Word is inserted with id and word both set to that word, the card
            // body as means, the whole lookup JSON, and the current time in milliseconds.
            holder.img_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The tapped image is updated directly, with no rebind of the card.
                        ImageView img = (ImageView)v;
                        String id = mData.get(position).getWord();
                        if (RealmHelper.getInstance().queryWordCollectionId(id)) {  // 已收藏则取消收藏
                            RealmHelper.getInstance().deleteWordCollection(id);
                            img.setImageResource(R.mipmap.heart);
                            EventUtil.showToast(WordDetailActivity.this, "\u5df2\u53d6\u6d88\u6536\u85cf");
                        }else {
                            Word data = new Word();
                            data.setId(id);
                            data.setWord(id);
                            data.setMeans(mData.get(position).getMeans());
                            data.setJson(json);
                            data.setTime(System.currentTimeMillis());
                            RealmHelper.getInstance().insertWordCollection(data);
                            img.setImageResource(R.mipmap.heart1);
                            EventUtil.showToast(WordDetailActivity.this, "\u6536\u85cf\u6210\u529f");
                        }

                    }catch (Exception e){e.printStackTrace();}
                }
            });

            // Plays on a new thread because MediaPlayer.prepare on a URL blocks until enough data
            // is buffered.
            holder.img_fayin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUtil.showToast(WordDetailActivity.this, "\u8bed\u97f3\u52a0\u8f7d\u4e2d...");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // The previous player is released before the new one is created,
                                // so a second tap stops the clip already playing.
                                if (player != null) {
                                    player.release();
                                }
                                player = new MediaPlayer();
                                player.setDataSource(mData.get(position).getMp3());
                                player.setLooping(false);
                                // start is valid only after prepare. If setDataSource or prepare
                                // throws, nothing plays and no message follows the loading toast.
                                player.prepare();
                                player.start();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }).start();

                }
            });
        }

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's layout_width and layout_height from XML
            // are not applied when it is created.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, null);
            CustomViewHolder viewHolder = new CustomViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position uses one view type, so onCreateViewHolder ignores viewType.
            return TYPE_DATA;
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public ImageView img_video,img_fayin;
            public TextView title2;


            /**
             * Looks up the four item_word views once per holder, so binding does no view lookups.
             */
            public CustomViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.tv_title);
                title2 = (TextView) itemView.findViewById(R.id.tv_title2);
                img_fayin = (ImageView) itemView.findViewById(R.id.img_fayin);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
            }
        }
    }
}
