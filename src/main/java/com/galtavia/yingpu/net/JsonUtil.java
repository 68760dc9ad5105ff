/*
 * Converts JSON response text from the server into the app's bean objects using fastjson. Most
 * methods parse the raw response string, step into its "data" member (sometimes further into a
 * named array such as "list" or "peixun_list"), and copy named keys one by one into fresh beans,
 * nearly always as strings. Others take a JSONArray or JSONObject the caller has already pulled
 * out, so one large response can be converted piece by piece. Every method is static and builds
 * new beans and lists on each call, and each string-taking method parses its input again, so
 * nothing is cached between calls. An absent list array yields an empty list, whereas a missing
 * "data" object, or another object a method steps into, ends in a NullPointerException.
 */
package com.galtavia.yingpu.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.bean.AdBean;
import com.galtavia.yingpu.bean.AddressListBean;
import com.galtavia.yingpu.bean.AnthologyBean;
import com.galtavia.yingpu.bean.BadgeBean;
import com.galtavia.yingpu.bean.BiJiListBean;
import com.galtavia.yingpu.bean.CityBean;
import com.galtavia.yingpu.bean.ClassLiftBean;
import com.galtavia.yingpu.bean.CollectListBean;
import com.galtavia.yingpu.bean.CommentListBean;
import com.galtavia.yingpu.bean.CommonProblem;
import com.galtavia.yingpu.bean.CourseListBean;
import com.galtavia.yingpu.bean.DayFreshBean;
import com.galtavia.yingpu.bean.EverydayBean;
import com.galtavia.yingpu.bean.HomeGonggaoBean;
import com.galtavia.yingpu.bean.HomeLikeBean;
import com.galtavia.yingpu.bean.HomeVideoBean;
import com.galtavia.yingpu.bean.HuiFuListBean;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.bean.IntegralListBean;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.KcResourceBean;
import com.galtavia.yingpu.bean.LimitTimeBean;
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.bean.ListHeardBean;
import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.bean.LiveVideoBean;
import com.galtavia.yingpu.bean.MessageCoreBean;
import com.galtavia.yingpu.bean.MusicDetailBean;
import com.galtavia.yingpu.bean.MyLookBean;
import com.galtavia.yingpu.bean.MyPostBean;
import com.galtavia.yingpu.bean.OrderBean;
import com.galtavia.yingpu.bean.PDFBean;
import com.galtavia.yingpu.bean.PPTBean;
import com.galtavia.yingpu.bean.PostDetailBean;
import com.galtavia.yingpu.bean.PostListBean;
import com.galtavia.yingpu.bean.SearchListBean;
import com.galtavia.yingpu.bean.SelectedProjectListBean;
import com.galtavia.yingpu.bean.ShoppingBean;
import com.galtavia.yingpu.bean.SignUpDetailBean;
import com.galtavia.yingpu.bean.SignUpListBean;
import com.galtavia.yingpu.bean.TeacherListBean;
import com.galtavia.yingpu.bean.TeacherSummaryBean;
import com.galtavia.yingpu.bean.ThemeBean;
import com.galtavia.yingpu.bean.ThemeDetailBean;
import com.galtavia.yingpu.bean.VersionUpdateBean;
import com.galtavia.yingpu.bean.VideoDetailBean;
import com.galtavia.yingpu.bean.WeiXinBean;
import com.galtavia.yingpu.bean.chongzhiBean.CZAlreadyBuyListBean;
import com.galtavia.yingpu.bean.chongzhiBean.CZChargeListBean;
import com.galtavia.yingpu.bean.chongzhiBean.CZSvipBuyListBean;
import com.galtavia.yingpu.bean.chongzhiBean.ChongzhiListBean;
import com.galtavia.yingpu.bean.indexBean.IndexChuantouBean;
import com.galtavia.yingpu.bean.indexBean.IndexNewClassBean;
import com.galtavia.yingpu.bean.indexBean.IndexShidaoBean;
import com.galtavia.yingpu.bean.indexBean.IndexTuijianBean;
import com.galtavia.yingpu.bean.indexBean.IndexXuexifangBean;
import com.galtavia.yingpu.bean.module.ModuleThreeBean;
import com.galtavia.yingpu.bean.myMessageBean.MessageLastBean;
import com.galtavia.yingpu.bean.myMessageBean.MessageListBean;
import com.galtavia.yingpu.bean.searchBean.HomeSearchResultBean;
import com.galtavia.yingpu.bean.teachingMaterialBean.TMShuaiXuanFatherBean;
import com.galtavia.yingpu.bean.teachingMaterialBean.TMShuaiXuanSonBean;
import com.galtavia.yingpu.bean.teachingMaterialBean.TeachingMaterialZhuanQuBean;
import com.galtavia.yingpu.bean.video.VideoToutiaoBean;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanHeaderBean;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanListBean;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanSiftFatherBean;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanSiftSonBean;
import com.galtavia.yingpu.bean.zhuanlanFJBean.FJZhuanlanBean;
import com.galtavia.yingpu.data.MessageFuWuStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Every converter below is static and returns beans and lists created during that call, so a
 * caller may change or keep the results without affecting later calls. Values are read with
 * fastjson's getString, which gives null for an absent key and the text form of a non-string
 * value, so a numeric 5 arrives as "5".
 */
public class JsonUtil {

    private  String  fj_drss;

    /**
     * Expects "data" to be an object. If it is absent, getJSONObject returns null and the first
     * getString below throws a NullPointerException. Some server keys differ from the setter
     * names: user_head goes to setUser_heard, user_sex to setSex, user_tel to setPhone,
     * info_zhiwei to setInfo_position, info_jiaoling to setSeniority and info_jiaocai to
     * setUse_material.
     */
    public static InfoBean getUserInfo(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str).getJSONObject("data");
        InfoBean infoBean = new InfoBean();
        infoBean.setUser_heard(jsonObject.getString("user_head"));
        infoBean.setUser_name(jsonObject.getString("user_name"));
        infoBean.setSex(jsonObject.getString("user_sex"));
        infoBean.setPhone(jsonObject.getString("user_tel"));
        infoBean.setWeixin(jsonObject.getString("user_weixin"));
        // The address is built by plain string concatenation of the three parts with no separator.
        // For province "A", city "B" and area "C" it becomes "ABC". A missing part is null and
        // turns into the four letters "null" inside the result, while the separate province, city
        // and area setters below keep the true null.
        infoBean.setAddress(jsonObject.getString("province") + jsonObject.getString("city") + jsonObject.getString("area"));
        infoBean.setCity(jsonObject.getString("city"));
        infoBean.setProvince(jsonObject.getString("province"));
        infoBean.setArea(jsonObject.getString("area"));
        infoBean.setSchool(jsonObject.getString("info_school"));
        infoBean.setInfo_position(jsonObject.getString("info_zhiwei"));
        infoBean.setSeniority(jsonObject.getString("info_jiaoling"));
        infoBean.setUse_material(jsonObject.getString("info_jiaocai"));
        infoBean.setUser_golds(jsonObject.getString("user_golds"));
        infoBean.setUser_code(jsonObject.getString("user_code"));
        infoBean.setUser_codeimg(jsonObject.getString("user_codeimg"));
        infoBean.setUser_daypoins(jsonObject.getString("user_daypoins"));
        infoBean.setUser_daypoins(jsonObject.getString("user_daypoins"));
        //是否是vip
        infoBean.setIs_vip(jsonObject.getString("is_vip"));
        infoBean.setIs_svip(jsonObject.getString("is_svip"));
        infoBean.setBalance(jsonObject.getString("balance"));
        infoBean.setSvip_time(jsonObject.getString("svip_time"));
        infoBean.setSign_desc(jsonObject.getString("sign_desc"));
        infoBean.setIntro_desc(jsonObject.getString("intro_desc"));
        infoBean.setWeixin_openid(jsonObject.getString("weixin_openid"));
        infoBean.setHuizhang_count(jsonObject.getString("huizhang_count"));
        infoBean.setMessage_count(jsonObject.getString("message_count"));
        infoBean.setOrder_count(jsonObject.getString("order_count"));
        infoBean.setSweep_power(jsonObject.getString("sweep_power"));

        infoBean.setJifen(jsonObject.getString("jifen"));
        infoBean.setDiscount(jsonObject.getString("discount"));
        infoBean.setUseing_the_integral(jsonObject.getString("useing_the_integral"));

        return infoBean;
    }


    /**
     * Here "data" itself must be the array of regions, not an object that wraps one.
     * JSON.parseObject and JSONObject.parseObject both produce the same JSONObject type, so this
     * method and the ones that use the other spelling parse alike. The server key "name" is stored
     * through setCity_name.
     */
    public static List<CityBean> getCityList(String str) {
        JSONObject jsonObject = JSON.parseObject(str);
        JSONArray array = jsonObject.getJSONArray("data");
        List<CityBean> list = new ArrayList<>();
        // size stays 0 when the array is absent, so the loop is skipped and an empty list is
        // returned instead of throwing. The other list converters use the same guard, so a missing
        // array and an empty one give the same result.
        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            // Each element must be a JSON object. A null entry would leave jsonsub null, and the
            // first getString on it would throw.
            JSONObject jsonsub = array.getJSONObject(i);
            CityBean cityBean = new CityBean();
            cityBean.setId(jsonsub.getString("id"));
            cityBean.setCity_name(jsonsub.getString("name"));
            cityBean.setLevel(jsonsub.getString("level"));
            cityBean.setParent_id(jsonsub.getString("parent_id"));
            list.add(cityBean);
        }
        return list;
    }

    /**
     * Reads data.jiaocai_list. A missing "data" object throws at getJSONArray, while a missing
     * list gives an empty result. The server's a_id is stored as gj_id. This mapping reads big_pic
     * and c_name but not if_shoucang, so the ketang, yuedu and huodong readers further down fill
     * the same bean type with a different set of fields.
     */
    public static List<InternationalListBean> getInternationalList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONObject dataObject = jsonObject.getJSONObject("data");
        JSONArray dataArray = dataObject.getJSONArray("jiaocai_list");
        List<InternationalListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            InternationalListBean listBean = new InternationalListBean();
            listBean.setGj_id(dataSubObject.getString("a_id"));
            listBean.setCid(dataSubObject.getString("cid"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setBig_pic(dataSubObject.getString("big_pic"));
            listBean.setRead_num(dataSubObject.getString("read_num"));
            listBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setClass_title(dataSubObject.getString("class_title"));
            listBean.setDescription(dataSubObject.getString("description"));
            listBean.setFj_drss(dataSubObject.getString("fj_drss"));
            listBean.setType_lx(dataSubObject.getString("type_lx"));
            listBean.setUnlock(dataSubObject.getString("unlock"));
            listBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            listBean.setIf_buy(dataSubObject.getString("if_buy"));
            listBean.setBuy_price(dataSubObject.getString("buy_price"));
            listBean.setOnly_buy(dataSubObject.getString("only_buy"));
            listBean.setIs_new(dataSubObject.getString("is_new"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setShareweb(dataSubObject.getString("shareweb"));
            listBean.setC_name(dataSubObject.getString("c_name"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Reads the category array data.cate_list. Each call parses the whole string again, so
     * converting several parts of one response with separate methods parses it once per method.
     */
    public static List<ListHeardBean> getListHeard(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONObject dataObject = jsonObject.getJSONObject("data");
        JSONArray cate_listArray = dataObject.getJSONArray("cate_list");
        List<ListHeardBean> list = new ArrayList<>();
        int size = 0;
        if (cate_listArray != null) {
            size = cate_listArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = cate_listArray.getJSONObject(i);
            ListHeardBean listHeardBean = new ListHeardBean();
            listHeardBean.setCid(dataSubObject.getString("cid"));
            listHeardBean.setSort(dataSubObject.getString("sort"));
            listHeardBean.setClass_title(dataSubObject.getString("class_title"));
            listHeardBean.setClass_pic(dataSubObject.getString("class_pic"));
            listHeardBean.setPid(dataSubObject.getString("pid"));
            listHeardBean.setIs_column(dataSubObject.getString("is_column"));
            list.add(listHeardBean);
        }
        return list;
    }

    /**
     * Reads data.peixun_list into LineTrainListBean, renaming keys on the way: a_id to train_id,
     * a_pic to train_img, kai_time to start_time, share_weburl to weixin_share and buy_price to
     * price. Both web_url and weburl are read, each into its own setter, so either may be null
     * independently.
     */
    public static List<LineTrainListBean> getLineTrainList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONObject dataObject = jsonObject.getJSONObject("data");
        JSONArray dataArray = dataObject.getJSONArray("peixun_list");
        List<LineTrainListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            LineTrainListBean listBean = new LineTrainListBean();
            // Only the server key changes here. The bean still stores the item id, just under the
            // name train_id, which other readers in this class such as getHomeLineTrain fill the
            // same way.
            listBean.setTrain_id(dataSubObject.getString("a_id"));
            listBean.setCid(dataSubObject.getString("cid"));
            listBean.setTrain_img(dataSubObject.getString("a_pic"));
            listBean.setTrain_title(dataSubObject.getString("a_title"));
            listBean.setCity(dataSubObject.getString("city"));
            listBean.setWeixin_share(dataSubObject.getString("share_weburl"));
            listBean.setNeed_num(dataSubObject.getString("need_num"));
            listBean.setStart_time(dataSubObject.getString("kai_time"));
            listBean.setEnd_time(dataSubObject.getString("end_time"));
            listBean.setSy_num(dataSubObject.getString("sy_num"));
            listBean.setYuyue_time(dataSubObject.getString("yuyue_time"));
            listBean.setWeb_url(dataSubObject.getString("web_url"));
            listBean.setWeburl(dataSubObject.getString("weburl"));
            listBean.setPrice(dataSubObject.getString("buy_price"));
            listBean.setOnly_buy(dataSubObject.getString("only_buy"));
            listBean.setTime_span(dataSubObject.getString("time_span"));
            listBean.setIf_end(dataSubObject.getString("if_end"));
            listBean.setSvip_buy_price(dataSubObject.getString("svip_buy_price"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * "data" must be the array directly. a_id is stored as ml_id, createtime as create_time and
     * weburl as url, so code that reads this bean finds the link under url rather than weburl.
     */
    public static List<MyLookBean> getMyLookList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<MyLookBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            MyLookBean listBean = new MyLookBean();
            listBean.setMl_id(dataSubObject.getString("a_id"));
            listBean.setCid(dataSubObject.getString("cid"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setClass_title(dataSubObject.getString("class_title"));
            listBean.setCreate_time(dataSubObject.getString("createtime"));
            listBean.setUrl(dataSubObject.getString("weburl"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Each search hit is mapped with one fixed set of keys whatever kind of item it is, so keys
     * the server leaves out for a given kind, for example zb_state on items that are not live
     * sessions, simply stay null.
     */
    public static List<SearchListBean> getSearchList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<SearchListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            SearchListBean listBean = new SearchListBean();
            listBean.setA_id(dataSubObject.getString("a_id"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setType_lx(dataSubObject.getString("type_lx"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setBuy_price(dataSubObject.getString("buy_price"));
            listBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            listBean.setOnly_buy(dataSubObject.getString("only_buy"));
            listBean.setLeixing(dataSubObject.getString("leixing"));
            listBean.setClass_title(dataSubObject.getString("class_title"));
            listBean.setWeburl(dataSubObject.getString("weburl"));
            listBean.setIs_new(dataSubObject.getString("is_new"));
            listBean.setUnlock(dataSubObject.getString("unlock"));
            listBean.setIf_buy(dataSubObject.getString("if_buy"));
            listBean.setShareweb(dataSubObject.getString("shareweb"));
            listBean.setZb_state(dataSubObject.getString("zb_state"));
            listBean.setZb_statems(dataSubObject.getString("zb_statems"));
            listBean.setPeixun_weburl(dataSubObject.getString("peixun_weburl"));
            listBean.setWeixin_share(dataSubObject.getString("weixin_share"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Reads a plain array of message entries under "data". Nothing is ordered or filtered here;
     * the list keeps the server's order.
     */
    public static List<MessageCoreBean> getMessageCoreList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<MessageCoreBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            MessageCoreBean listBean = new MessageCoreBean();
            listBean.setXiaoxi_id(dataSubObject.getString("xiaoxi_id"));
            listBean.setTouxiang(dataSubObject.getString("touxiang"));
            listBean.setTitle(dataSubObject.getString("title"));
            listBean.setContent(dataSubObject.getString("content"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Builds one list from two arrays. Entries from data.zhiding_list come first and carry only
     * forum_id and forum_title. Entries from data.forum_list follow with full details. Either
     * array may be absent without harm, but "data" must be an object.
     */
    public static List<PostListBean> getPostList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONObject dataObject = jsonObject.getJSONObject("data");
        List<PostListBean> list = new ArrayList<>();
        JSONArray zhiding_listArray = dataObject.getJSONArray("zhiding_list");
        int size = 0;
        if (zhiding_listArray != null) {
            size = zhiding_listArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = zhiding_listArray.getJSONObject(i);
            PostListBean postListBean = new PostListBean();
            postListBean.setForum_id(dataSubObject.getString("forum_id"));
            postListBean.setForum_title(dataSubObject.getString("forum_title"));
            // Pinned entries leave user_id, content, counts and createtime at the bean's defaults,
            // because only the id and the title are copied.
            list.add(postListBean);
        }
        // The full entries are appended after the pinned ones, so with 2 pinned and 10 regular
        // posts the result has 12 items, and the pinned ones sit at positions 0 and 1.
        JSONArray forum_listArray = dataObject.getJSONArray("forum_list");
        int size_forum = 0;
        if (forum_listArray != null) {
            size_forum = forum_listArray.size();
        }
        for (int i = 0; i < size_forum; i++) {
            JSONObject dataSubObject = forum_listArray.getJSONObject(i);
            PostListBean postListBean = new PostListBean();
            postListBean.setForum_id(dataSubObject.getString("forum_id"));
            postListBean.setForum_title(dataSubObject.getString("forum_title"));
            postListBean.setUser_id(dataSubObject.getString("user_id"));
            postListBean.setForum_content(dataSubObject.getString("forum_content"));
            postListBean.setHuifu_num(dataSubObject.getString("huifu_num"));
            postListBean.setIf_niming(dataSubObject.getString("if_niming"));
            postListBean.setUser_name(dataSubObject.getString("user_name"));
            postListBean.setCreatetime(dataSubObject.getString("createtime"));
            postListBean.setReply(dataSubObject.getString("reply"));
            list.add(postListBean);
        }
        return list;
    }

    /**
     * Maps one post from the "data" object. A missing "data" throws at the first getString,
     * because getJSONObject returns null for an absent key.
     */
    public static PostDetailBean getPostDetail(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str).getJSONObject("data");
        PostDetailBean postDetailBean = new PostDetailBean();
        postDetailBean.setForum_id(jsonObject.getString("forum_id"));
        postDetailBean.setUser_id(jsonObject.getString("user_id"));
        postDetailBean.setUser_name(jsonObject.getString("user_name"));
        postDetailBean.setUser_head(jsonObject.getString("user_head"));
        postDetailBean.setUser_city(jsonObject.getString("user_city"));
        postDetailBean.setForum_title(jsonObject.getString("forum_title"));
        postDetailBean.setForum_content(jsonObject.getString("forum_content"));
        postDetailBean.setHuifu_num(jsonObject.getString("huifu_num"));
        postDetailBean.setIf_zhiding(jsonObject.getString("if_zhiding"));
        postDetailBean.setIf_hot(jsonObject.getString("if_hot"));
        postDetailBean.setCreatetime(jsonObject.getString("createtime"));
        postDetailBean.setReply(jsonObject.getString("reply"));
        return postDetailBean;
    }

    /**
     * Reads the reply array from data.huifu_list. The server may send the literal value false
     * there instead of an array.
     */
    public static List<HuiFuListBean> getHuiFuList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        JSONArray dataArray = null;
        // getString turns the boolean false into the text "false", so this comparison catches that
        // case and keeps getJSONArray from being asked to convert a boolean into an array. The
        // null that results then leads to an empty list through the size guard.
        if ("false".equals(dataObject.getString("huifu_list"))) {
            dataArray = null;
        } else {
            dataArray = dataObject.getJSONArray("huifu_list");
        }
        int size_huifu = 0;
        if (dataArray != null) {
            size_huifu = dataArray.size();
        }
        List<HuiFuListBean> list = new ArrayList<>();
        for (int i = 0; i < size_huifu; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            HuiFuListBean huiFuListBean = new HuiFuListBean();
            huiFuListBean.setHuifu_id(dataSubObject.getString("huifu_id"));
            huiFuListBean.setUser_id(dataSubObject.getString("user_id"));
            huiFuListBean.setUser_name(dataSubObject.getString("user_name"));
            huiFuListBean.setHuifu_content(dataSubObject.getString("huifu_content"));
            huiFuListBean.setIf_niming(dataSubObject.getString("if_niming"));
            huiFuListBean.setCreatetime(dataSubObject.getString("createtime"));
            huiFuListBean.setUser_head(dataSubObject.getString("user_head"));
            list.add(huiFuListBean);
        }
        return list;

    }

    /**
     * Maps the posts in the "data" array one to one. user_name is read as well, although the post
     * detail method above also reads head and city.
     */
    public static List<MyPostBean> getMyPostList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<MyPostBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            MyPostBean listBean = new MyPostBean();
            listBean.setForum_id(dataSubObject.getString("forum_id"));
            listBean.setUser_id(dataSubObject.getString("user_id"));
            listBean.setForum_title(dataSubObject.getString("forum_title"));
            listBean.setForum_content(dataSubObject.getString("forum_content"));
            listBean.setHuifu_num(dataSubObject.getString("huifu_num"));
            listBean.setIf_niming(dataSubObject.getString("if_niming"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setUser_name(dataSubObject.getString("user_name"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Copies only the id, title and description of each entry. No other keys are read.
     */
    public static List<CommonProblem> getCommonProblemList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<CommonProblem> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            CommonProblem commonProblem = new CommonProblem();
            commonProblem.setA_id(dataSubObject.getString("a_id"));
            commonProblem.setA_title(dataSubObject.getString("a_title"));
            commonProblem.setDescription(dataSubObject.getString("description"));
            list.add(commonProblem);
        }
        return list;
    }

    /**
     * Unlike getEverydaySearch and getThemeDetailList, which fill the same bean type from
     * yiting_list, this reader also copies zuozhe, so EverydayBean objects from those methods
     * carry a null zuozhe.
     */
    public static List<EverydayBean> getEverydayList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<EverydayBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            EverydayBean everydayBean = new EverydayBean();
            everydayBean.setA_id(dataSubObject.getString("a_id"));
            everydayBean.setA_title(dataSubObject.getString("a_title"));
            everydayBean.setZuozhe(dataSubObject.getString("zuozhe"));
            everydayBean.setA_pic(dataSubObject.getString("a_pic"));
            everydayBean.setBig_pic(dataSubObject.getString("big_pic"));
            everydayBean.setA_content(dataSubObject.getString("a_content"));
            list.add(everydayBean);
        }
        return list;
    }

    /**
     * Reads the "data" array and also copies yiting_num. getClassRightList below fills the same
     * ThemeBean from an array of the same shape but leaves yiting_num unset.
     */
    public static List<ThemeBean> getThemeList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<ThemeBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            ThemeBean themeBean = new ThemeBean();
            themeBean.setA_id(dataSubObject.getString("a_id"));
            themeBean.setA_title(dataSubObject.getString("a_title"));
            themeBean.setA_pic(dataSubObject.getString("a_pic"));
            themeBean.setBig_pic(dataSubObject.getString("big_pic"));
            themeBean.setA_content(dataSubObject.getString("a_content"));
            themeBean.setYiting_num(dataSubObject.getString("yiting_num"));
            list.add(themeBean);
        }
        return list;
    }

    /**
     * Each category keeps its pid, so a caller can group children under parents. No grouping or
     * sorting is done here.
     */
    public static List<ClassLiftBean> getClassLiftList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<ClassLiftBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            ClassLiftBean liftBean = new ClassLiftBean();
            liftBean.setCid(dataSubObject.getString("cid"));
            liftBean.setClass_title(dataSubObject.getString("class_title"));
            liftBean.setPid(dataSubObject.getString("pid"));
            liftBean.setYiting_num(dataSubObject.getString("yiting_num"));
            list.add(liftBean);
        }
        return list;
    }

    /**
     * Same keys as getThemeList apart from yiting_num, which is not read and stays at the bean's
     * default.
     */
    public static List<ThemeBean> getClassRightList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<ThemeBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            ThemeBean themeBean = new ThemeBean();
            themeBean.setA_id(dataSubObject.getString("a_id"));
            themeBean.setA_title(dataSubObject.getString("a_title"));
            themeBean.setA_pic(dataSubObject.getString("a_pic"));
            themeBean.setBig_pic(dataSubObject.getString("big_pic"));
            themeBean.setA_content(dataSubObject.getString("a_content"));
            list.add(themeBean);
        }
        return list;
    }

    /**
     * Combines two parts of "data": the header values from the shudan_info object and the entries
     * of the yiting_list array. shudan_info must be present, or subData is null and the first
     * getString throws. The list part may be absent and then becomes an empty list.
     */
    public static ThemeDetailBean getThemeDetailList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        JSONObject subData = dataObject.getJSONObject("shudan_info");
        ThemeDetailBean themeDetailBean = new ThemeDetailBean();
        themeDetailBean.setYiting_num(subData.getString("yiting_num"));
        themeDetailBean.setShudan_bgpic(subData.getString("shudan_bgpic"));
        themeDetailBean.setShudan_miaoshu(subData.getString("shudan_miaoshu"));
        JSONArray dataArray = dataObject.getJSONArray("yiting_list");
        List<EverydayBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            EverydayBean everydayBean = new EverydayBean();
            everydayBean.setA_id(dataSubObject.getString("a_id"));
            everydayBean.setA_title(dataSubObject.getString("a_title"));
            everydayBean.setA_pic(dataSubObject.getString("a_pic"));
            everydayBean.setBig_pic(dataSubObject.getString("big_pic"));
            everydayBean.setA_content(dataSubObject.getString("a_content"));
            list.add(everydayBean);
        }
        // The list is attached even when empty, so the bean's entry list is never left null by
        // this method.
        themeDetailBean.setEverydayBean(list);
        return themeDetailBean;
    }

    /**
     * getInteger converts a numeric string such as "200" to 200, but returns null when "code" is
     * absent. Returning that null as an int unboxes it and throws a NullPointerException, so
     * callers must pass a response that has a code. Text that is not a number makes fastjson throw
     * while converting.
     */
    public static int getCode(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        return jsonObject.getInteger("code");
    }

    /**
     * Returns null when the response has no "msg" key. The string is parsed separately from any
     * call to getCode.
     */
    public static String getMsg(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        return jsonObject.getString("msg");
    }

    /**
     * The yiting_info object inside "data" is required, since its fields are read without a null
     * check. The chapter array zhangjie_list is optional and gives an empty list when absent.
     */
    public static MusicDetailBean getMusicDetail(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        MusicDetailBean musicDetailBean = new MusicDetailBean();
        JSONObject hasPlaying = dataObject.getJSONObject("yiting_info");
        musicDetailBean.setA_id(hasPlaying.getString("a_id"));
        musicDetailBean.setA_title(hasPlaying.getString("a_title"));
        musicDetailBean.setBig_pic(hasPlaying.getString("big_pic"));
        musicDetailBean.setA_pic(hasPlaying.getString("a_pic"));
        musicDetailBean.setTeacher_name(hasPlaying.getString("teacher_name"));
        musicDetailBean.setTeacher_pic(hasPlaying.getString("teacher_pic"));
        musicDetailBean.setCreatetime(hasPlaying.getString("createtime"));
        musicDetailBean.setA_content(hasPlaying.getString("a_content"));
        musicDetailBean.setRead_num(hasPlaying.getString("read_num"));
        musicDetailBean.setShoucang_num(hasPlaying.getString("shoucang_num"));
        // if_shoucang is read as an Integer rather than text, so a value such as "1" is converted
        // to 1, and an absent key yields null.
        musicDetailBean.setIf_shoucang(hasPlaying.getInteger("if_shoucang"));
        musicDetailBean.setWeburl(hasPlaying.getString("weburl"));
        JSONArray dataArray = dataObject.getJSONArray("zhangjie_list");
        List<AnthologyBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            AnthologyBean anthologyBean = new AnthologyBean();
            // sort is also read through getInteger, unlike the other chapter fields, so a chapter
            // with a non-numeric sort makes fastjson throw while converting.
            anthologyBean.setSort(dataSubObject.getInteger("sort"));
            anthologyBean.setMulu_id(dataSubObject.getString("mulu_id"));
            anthologyBean.setMulu_title(dataSubObject.getString("mulu_title"));
            anthologyBean.setMulu_fujian(dataSubObject.getString("mulu_fujian"));
            anthologyBean.setMulu_content(dataSubObject.getString("mulu_content"));
            list.add(anthologyBean);
        }
        musicDetailBean.setAnthologyBean(list);
        return musicDetailBean;
    }

    /**
     * Reads a bare "data" array of chapters. Beyond what getMusicDetail copies for each chapter,
     * it also reads mulu_shichang and weburl.
     */
    public static List<AnthologyBean> getMusicPlaylist(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<AnthologyBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            AnthologyBean anthologyBean = new AnthologyBean();
            anthologyBean.setSort(dataSubObject.getInteger("sort"));
            anthologyBean.setMulu_id(dataSubObject.getString("mulu_id"));
            anthologyBean.setMulu_title(dataSubObject.getString("mulu_title"));
            anthologyBean.setMulu_fujian(dataSubObject.getString("mulu_fujian"));
            anthologyBean.setMulu_content(dataSubObject.getString("mulu_content"));
            anthologyBean.setMulu_shichang(dataSubObject.getString("mulu_shichang"));
            anthologyBean.setWeburl(dataSubObject.getString("weburl"));
            list.add(anthologyBean);
        }
        return list;
    }

    /**
     * Reads data.yiting_list and copies neither zuozhe nor yiting_num, so those fields stay null
     * in the returned beans.
     */
    public static List<EverydayBean> getEverydaySearch(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        JSONArray dataArray = dataObject.getJSONArray("yiting_list");
        List<EverydayBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            EverydayBean everydayBean = new EverydayBean();
            everydayBean.setA_id(dataSubObject.getString("a_id"));
            everydayBean.setA_title(dataSubObject.getString("a_title"));
            everydayBean.setA_pic(dataSubObject.getString("a_pic"));
            everydayBean.setBig_pic(dataSubObject.getString("big_pic"));
            everydayBean.setA_content(dataSubObject.getString("a_content"));
            list.add(everydayBean);
        }
        return list;
    }

    /**
     * Copies each address field unchanged. sheng, shi and qu are kept separate and are not
     * concatenated as the address is in getUserInfo. is_default stays text, as the server sends
     * it.
     */
    public static List<AddressListBean> getAddressList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<AddressListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            AddressListBean listBean = new AddressListBean();
            listBean.setAddress_id(dataSubObject.getString("address_id"));
            listBean.setUser_id(dataSubObject.getString("user_id"));
            listBean.setName(dataSubObject.getString("name"));
            listBean.setEmail(dataSubObject.getString("email"));
            listBean.setMobile(dataSubObject.getString("mobile"));
            listBean.setZipcode(dataSubObject.getString("zipcode"));
            listBean.setSheng(dataSubObject.getString("sheng"));
            listBean.setShi(dataSubObject.getString("shi"));
            listBean.setQu(dataSubObject.getString("qu"));
            listBean.setAddress(dataSubObject.getString("address"));
            listBean.setIs_default(dataSubObject.getString("is_default"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Maps each sign-up entry from the "data" array. info_state is copied as text without
     * interpretation.
     */
    public static List<SignUpListBean> getSignUpList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<SignUpListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            SignUpListBean listBean = new SignUpListBean();
            listBean.setYuyue_id(dataSubObject.getString("yuyue_id"));
            listBean.setInfo_id(dataSubObject.getString("info_id"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setInfo_title(dataSubObject.getString("info_title"));
            listBean.setInfo_pic(dataSubObject.getString("info_pic"));
            listBean.setInfo_state(dataSubObject.getString("info_state"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Maps one sign-up record from the "data" object. The state is read from the key info_stats,
     * not info_state, while the list reader above uses info_state.
     */
    public static SignUpDetailBean getSignUpDetail(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        SignUpDetailBean signUpDetailBean = new SignUpDetailBean();
        signUpDetailBean.setYuyue_id(dataObject.getString("yuyue_id"));
        signUpDetailBean.setYuyue_code(dataObject.getString("yuyue_code"));
        signUpDetailBean.setCode_pic(dataObject.getString("code_pic"));
        signUpDetailBean.setInfo_title(dataObject.getString("info_title"));
        signUpDetailBean.setInfo_time(dataObject.getString("info_time"));
        signUpDetailBean.setInfo_drss(dataObject.getString("info_drss"));
        signUpDetailBean.setInfo_url(dataObject.getString("info_url"));
        signUpDetailBean.setInfo_state(dataObject.getString("info_stats"));
        return signUpDetailBean;
    }

    /**
     * Reads data.ketang_list into the same bean as getInternationalList. This mapping copies
     * if_shoucang and leaves out big_pic and c_name.
     */
    public static List<InternationalListBean> getCuropeCourseList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        JSONArray dataArray = dataObject.getJSONArray("ketang_list");
        List<InternationalListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            InternationalListBean listBean = new InternationalListBean();
            listBean.setGj_id(dataSubObject.getString("a_id"));
            listBean.setCid(dataSubObject.getString("cid"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setRead_num(dataSubObject.getString("read_num"));
            listBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setClass_title(dataSubObject.getString("class_title"));
            listBean.setDescription(dataSubObject.getString("description"));
            listBean.setFj_drss(dataSubObject.getString("fj_drss"));
            listBean.setType_lx(dataSubObject.getString("type_lx"));
            listBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            listBean.setIf_buy(dataSubObject.getString("if_buy"));
            listBean.setBuy_price(dataSubObject.getString("buy_price"));
            listBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            listBean.setUnlock(dataSubObject.getString("unlock"));
            listBean.setOnly_buy(dataSubObject.getString("only_buy"));
            listBean.setIs_new(dataSubObject.getString("is_new"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setShareweb(dataSubObject.getString("shareweb"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Reads data.yuedu_list with exactly the same field mapping as getCuropeCourseList, so the two
     * produce interchangeable beans from their different arrays.
     */
    public static List<InternationalListBean> getFJReadList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        JSONArray dataArray = dataObject.getJSONArray("yuedu_list");
        List<InternationalListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            InternationalListBean listBean = new InternationalListBean();
            listBean.setGj_id(dataSubObject.getString("a_id"));
            listBean.setCid(dataSubObject.getString("cid"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setRead_num(dataSubObject.getString("read_num"));
            listBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setClass_title(dataSubObject.getString("class_title"));
            listBean.setDescription(dataSubObject.getString("description"));
            listBean.setFj_drss(dataSubObject.getString("fj_drss"));
            listBean.setType_lx(dataSubObject.getString("type_lx"));
            listBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            listBean.setIf_buy(dataSubObject.getString("if_buy"));
            listBean.setBuy_price(dataSubObject.getString("buy_price"));
            listBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            listBean.setUnlock(dataSubObject.getString("unlock"));
            listBean.setOnly_buy(dataSubObject.getString("only_buy"));
            listBean.setIs_new(dataSubObject.getString("is_new"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setShareweb(dataSubObject.getString("shareweb"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Reads data.huodong_list. Compared with the ketang and yuedu readers it leaves out
     * if_shoucang, so that field stays null in these beans.
     */
    public static List<InternationalListBean> getFestivalList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        JSONArray dataArray = dataObject.getJSONArray("huodong_list");
        List<InternationalListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            InternationalListBean listBean = new InternationalListBean();
            listBean.setGj_id(dataSubObject.getString("a_id"));
            listBean.setCid(dataSubObject.getString("cid"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setRead_num(dataSubObject.getString("read_num"));
            listBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setClass_title(dataSubObject.getString("class_title"));
            listBean.setDescription(dataSubObject.getString("description"));
            listBean.setFj_drss(dataSubObject.getString("fj_drss"));
            listBean.setType_lx(dataSubObject.getString("type_lx"));
            listBean.setIf_buy(dataSubObject.getString("if_buy"));
            listBean.setOnly_buy(dataSubObject.getString("only_buy"));
            listBean.setUnlock(dataSubObject.getString("unlock"));
            listBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            listBean.setBuy_price(dataSubObject.getString("buy_price"));
            listBean.setIs_new(dataSubObject.getString("is_new"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setShareweb(dataSubObject.getString("shareweb"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Reads data.xiangmu_list. Alongside the common course keys it copies address and updatetime,
     * which the other list readers do not read.
     */
    public static List<SelectedProjectListBean> getSelectedProjectList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        JSONArray dataArray = dataObject.getJSONArray("xiangmu_list");
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        List<SelectedProjectListBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            SelectedProjectListBean selectedProjectListBean = new SelectedProjectListBean();
            selectedProjectListBean.setA_id(dataSubObject.getString("a_id"));
            selectedProjectListBean.setCid(dataSubObject.getString("cid"));
            selectedProjectListBean.setA_title(dataSubObject.getString("a_title"));
            selectedProjectListBean.setType_lx(dataSubObject.getString("type_lx"));
            selectedProjectListBean.setA_pic(dataSubObject.getString("a_pic"));
            selectedProjectListBean.setFj_drss(dataSubObject.getString("fj_drss"));
            selectedProjectListBean.setDescription(dataSubObject.getString("description"));
            selectedProjectListBean.setRead_num(dataSubObject.getString("read_num"));
            selectedProjectListBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            selectedProjectListBean.setClass_title(dataSubObject.getString("class_title"));
            selectedProjectListBean.setAddress(dataSubObject.getString("address"));
            selectedProjectListBean.setUpdatetime(dataSubObject.getString("updatetime"));
            selectedProjectListBean.setIs_new(dataSubObject.getString("is_new"));
            selectedProjectListBean.setCreatetime(dataSubObject.getString("createtime"));
            selectedProjectListBean.setShareweb(dataSubObject.getString("shareweb"));
            list.add(selectedProjectListBean);
        }
        return list;
    }

    /**
     * The gold values are copied as text. No arithmetic is done here, so any check that old plus
     * added equals new is left to the caller.
     */
    public static List<IntegralListBean> getIntegralList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<IntegralListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            IntegralListBean listBean = new IntegralListBean();
            listBean.setAdd_gold(dataSubObject.getString("add_gold"));
            listBean.setOld_gold(dataSubObject.getString("old_gold"));
            listBean.setMiaoshu(dataSubObject.getString("miaoshu"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setNew_gold(dataSubObject.getString("new_gold"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Reads the "data" array of teacher courses. getIndexJingPinList further down uses the same
     * key mapping on an array the caller supplies.
     */
    public static List<TeacherListBean> getTeacherList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str);
        JSONArray dataArray = dataObject.getJSONArray("data");
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        List<TeacherListBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            TeacherListBean teacherListBean = new TeacherListBean();
            teacherListBean.setA_id(dataSubObject.getString("a_id"));
            teacherListBean.setA_title(dataSubObject.getString("a_title"));
            teacherListBean.setType_lx(dataSubObject.getString("type_lx"));
            teacherListBean.setTeacher_name(dataSubObject.getString("teacher_name"));
            teacherListBean.setA_pic(dataSubObject.getString("a_pic"));
            teacherListBean.setBig_pic(dataSubObject.getString("big_pic"));
            teacherListBean.setBuy_price(dataSubObject.getString("buy_price"));
            teacherListBean.setRead_num(dataSubObject.getString("read_num"));
            teacherListBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            teacherListBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            teacherListBean.setIf_buy(dataSubObject.getString("if_buy"));
            teacherListBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            teacherListBean.setOnly_buy(dataSubObject.getString("only_buy"));
            teacherListBean.setUnlock(dataSubObject.getString("unlock"));

            list.add(teacherListBean);
        }
        return list;
    }

    /**
     * Maps one course object under "data". A missing "data" throws a NullPointerException at the
     * first getString.
     */
    public static TeacherSummaryBean getTeacherDetail(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        TeacherSummaryBean teacherSummaryBean = new TeacherSummaryBean();
        teacherSummaryBean.setA_id(dataObject.getString("a_id"));
        teacherSummaryBean.setA_title(dataObject.getString("a_title"));
        teacherSummaryBean.setType_lx(dataObject.getString("type_lx"));
        teacherSummaryBean.setA_pic(dataObject.getString("a_pic"));
        teacherSummaryBean.setBig_pic(dataObject.getString("big_pic"));
        teacherSummaryBean.setBuy_price(dataObject.getString("buy_price"));
        teacherSummaryBean.setA_content(dataObject.getString("a_content"));
        teacherSummaryBean.setTeacher_name(dataObject.getString("teacher_name"));
        teacherSummaryBean.setTeacher_head(dataObject.getString("teacher_head"));
        teacherSummaryBean.setTeacher_miaoshu(dataObject.getString("teacher_miaoshu"));
        teacherSummaryBean.setRead_num(dataObject.getString("read_num"));
        teacherSummaryBean.setShoucang_num(dataObject.getString("shoucang_num"));
        teacherSummaryBean.setIf_buy(dataObject.getString("if_buy"));
        teacherSummaryBean.setIs_shareweixin(dataObject.getString("is_shareweixin"));
        teacherSummaryBean.setUnlock(dataObject.getString("unlock"));
        teacherSummaryBean.setOnly_buy(dataObject.getString("only_buy"));
        teacherSummaryBean.setShareweb(dataObject.getString("shareweb"));
        return teacherSummaryBean;
    }

    /**
     * Copies the id, title and content of each note. getReaderNotesList stores the same three keys
     * in a CityBean instead.
     */
    public static List<BiJiListBean> getBiJiList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str);
        JSONArray dataArray = dataObject.getJSONArray("data");
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        List<BiJiListBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            BiJiListBean biJiListBean = new BiJiListBean();
            biJiListBean.setBj_id(dataSubObject.getString("bj_id"));
            biJiListBean.setBj_title(dataSubObject.getString("bj_title"));
            biJiListBean.setBj_content(dataSubObject.getString("bj_content"));
            list.add(biJiListBean);
        }
        return list;
    }

    /**
     * Reads the "data" array of course entries, including kc_fujian and the if_shoucang and if_buy
     * flags as text.
     */
    public static List<CourseListBean> getCourseList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str);
        JSONArray dataArray = dataObject.getJSONArray("data");
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        List<CourseListBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            CourseListBean courseListBean = new CourseListBean();
            courseListBean.setKc_id(dataSubObject.getString("kc_id"));
            courseListBean.setXueyuan_id(dataSubObject.getString("xueyuan_id"));
            courseListBean.setTeacher_id(dataSubObject.getString("teacher_id"));
            courseListBean.setTeacher_name(dataSubObject.getString("teacher_name"));
            courseListBean.setKc_title(dataSubObject.getString("kc_title"));
            courseListBean.setKc_pic(dataSubObject.getString("kc_pic"));
            courseListBean.setKc_fujian(dataSubObject.getString("kc_fujian"));
            courseListBean.setRead_num(dataSubObject.getString("read_num"));
            courseListBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            courseListBean.setType_lx(dataSubObject.getString("type_lx"));
            courseListBean.setBig_pic(dataSubObject.getString("big_pic"));
            courseListBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            courseListBean.setIf_buy(dataSubObject.getString("if_buy"));
            list.add(courseListBean);
        }

        return list;
    }

    /**
     * Takes an array already pulled out of a response, so the caller chooses which array to
     * convert. A null array gives an empty list.
     */
    public static List<CommentListBean> getCommentList(JSONArray pinglun_list) {
        int size = 0;
        if (pinglun_list != null) {
            size = pinglun_list.size();
        }
        List<CommentListBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = pinglun_list.getJSONObject(i);
            CommentListBean commentListBean = new CommentListBean();
            commentListBean.setPinglun_id(dataSubObject.getString("pinglun_id"));
            commentListBean.setUser_id(dataSubObject.getString("user_id"));
            commentListBean.setUser_name(dataSubObject.getString("user_name"));
            commentListBean.setUser_head(dataSubObject.getString("user_head"));
            commentListBean.setContent(dataSubObject.getString("content"));
            commentListBean.setCreatetime(dataSubObject.getString("createtime"));
            list.add(commentListBean);
        }
        return list;
    }

    /**
     * The object must not be null; unlike getZhuanLanHeaderBean there is no null check, so a
     * missing object throws at the first getString.
     */
    public static EverydayBean getHomeEveryday(JSONObject yiting_info) {
        EverydayBean everydayBean = new EverydayBean();
        everydayBean.setA_id(yiting_info.getString("a_id"));
        everydayBean.setA_title(yiting_info.getString("a_title"));
        everydayBean.setZuozhe(yiting_info.getString("zuozhe"));
        everydayBean.setA_pic(yiting_info.getString("a_pic"));
        everydayBean.setA_content(yiting_info.getString("a_content"));
        return everydayBean;
    }

    /**
     * Maps product entries from an array the caller extracts. getHomeLikeList reads the same five
     * keys from a "data" array.
     */
    public static List<ShoppingBean> getIndexShopList(JSONArray jinxuan_list) {
        List<ShoppingBean> list = new ArrayList<>();
        int size = 0;
        if (jinxuan_list != null) {
            size = jinxuan_list.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = jinxuan_list.getJSONObject(i);
            ShoppingBean shoppingBean = new ShoppingBean();
            shoppingBean.setGoods_id(dataSubObject.getString("goods_id"));
            shoppingBean.setGoods_name(dataSubObject.getString("goods_name"));
            shoppingBean.setShop_price(dataSubObject.getString("shop_price"));
            shoppingBean.setOriginal_img(dataSubObject.getString("original_img"));
            shoppingBean.setWeb_url(dataSubObject.getString("web_url"));
            list.add(shoppingBean);
        }
        return list;
    }

    /**
     * Maps a single training object, unlike getLineTrainList. It reads yuyue_num, which the list
     * reader does not, and leaves out weburl, share_weburl, only_buy, time_span, if_end and
     * svip_buy_price.
     */
    public static LineTrainListBean getHomeLineTrain(JSONObject peixun_one) {
        LineTrainListBean lineTrainListBean = new LineTrainListBean();
        lineTrainListBean.setTrain_id(peixun_one.getString("a_id"));
        lineTrainListBean.setCid(peixun_one.getString("cid"));
        lineTrainListBean.setTrain_title(peixun_one.getString("a_title"));
        lineTrainListBean.setNeed_num(peixun_one.getString("need_num"));
        lineTrainListBean.setYuyue_num(peixun_one.getString("yuyue_num"));
        lineTrainListBean.setStart_time(peixun_one.getString("kai_time"));
        lineTrainListBean.setEnd_time(peixun_one.getString("end_time"));
        lineTrainListBean.setCity(peixun_one.getString("city"));
        lineTrainListBean.setTrain_img(peixun_one.getString("a_pic"));
        lineTrainListBean.setSy_num(peixun_one.getString("sy_num"));
        lineTrainListBean.setYuyue_time(peixun_one.getString("yuyue_time"));
        lineTrainListBean.setWeb_url(peixun_one.getString("web_url"));
        lineTrainListBean.setPrice(peixun_one.getString("buy_price"));
        return lineTrainListBean;
    }

    /**
     * Same mapping as getLineTrainList plus yuyue_num, applied to an array the caller supplies
     * rather than data.peixun_list.
     */
    public static List<LineTrainListBean> getIndexOffLineTrainList(JSONArray peixun_list) {
        List<LineTrainListBean> list = new ArrayList<>();
        int size = 0;
        if (peixun_list != null) {
            size = peixun_list.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = peixun_list.getJSONObject(i);
            LineTrainListBean lineTrainListBean = new LineTrainListBean();
            lineTrainListBean.setTrain_id(dataSubObject.getString("a_id"));
            lineTrainListBean.setCid(dataSubObject.getString("cid"));
            lineTrainListBean.setTrain_title(dataSubObject.getString("a_title"));
            lineTrainListBean.setNeed_num(dataSubObject.getString("need_num"));
            lineTrainListBean.setYuyue_num(dataSubObject.getString("yuyue_num"));
            lineTrainListBean.setStart_time(dataSubObject.getString("kai_time"));
            lineTrainListBean.setEnd_time(dataSubObject.getString("end_time"));
            lineTrainListBean.setCity(dataSubObject.getString("city"));
            lineTrainListBean.setTrain_img(dataSubObject.getString("a_pic"));
            lineTrainListBean.setSy_num(dataSubObject.getString("sy_num"));
            lineTrainListBean.setYuyue_time(dataSubObject.getString("yuyue_time"));
            lineTrainListBean.setWeb_url(dataSubObject.getString("web_url"));
            lineTrainListBean.setWeburl(dataSubObject.getString("weburl"));
            lineTrainListBean.setWeixin_share(dataSubObject.getString("share_weburl"));
            lineTrainListBean.setPrice(dataSubObject.getString("buy_price"));
            lineTrainListBean.setOnly_buy(dataSubObject.getString("only_buy"));
            lineTrainListBean.setTime_span(dataSubObject.getString("time_span"));
            lineTrainListBean.setIf_end(dataSubObject.getString("if_end"));
            lineTrainListBean.setSvip_buy_price(dataSubObject.getString("svip_buy_price"));
            list.add(lineTrainListBean);
        }
        return list;
    }

    /**
     * Same field mapping as getTeacherList, applied to a caller-supplied array, so both produce
     * interchangeable TeacherListBean objects.
     */
    public static List<TeacherListBean> getIndexJingPinList(JSONArray jingpin_list) {
        List<TeacherListBean> list = new ArrayList<>();
        int size = 0;
        if (jingpin_list != null) {
            size = jingpin_list.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = jingpin_list.getJSONObject(i);
            TeacherListBean teacherListBean = new TeacherListBean();
            teacherListBean.setA_id(dataSubObject.getString("a_id"));
            teacherListBean.setA_title(dataSubObject.getString("a_title"));
            teacherListBean.setType_lx(dataSubObject.getString("type_lx"));
            teacherListBean.setTeacher_name(dataSubObject.getString("teacher_name"));
            teacherListBean.setA_pic(dataSubObject.getString("a_pic"));
            teacherListBean.setBig_pic(dataSubObject.getString("big_pic"));
            teacherListBean.setBuy_price(dataSubObject.getString("buy_price"));
            teacherListBean.setRead_num(dataSubObject.getString("read_num"));
            teacherListBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            teacherListBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            teacherListBean.setIf_buy(dataSubObject.getString("if_buy"));
            teacherListBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            teacherListBean.setOnly_buy(dataSubObject.getString("only_buy"));
            teacherListBean.setUnlock(dataSubObject.getString("unlock"));
            list.add(teacherListBean);
        }
        return list;
    }

    /**
     * Returns ShoppingBean, not HomeLikeBean. It uses the same five product keys as
     * getIndexShopList, but the array comes straight from "data".
     */
    public static List<ShoppingBean> getHomeLikeList(String str) {
        JSONObject dataObject = JSONObject.parseObject(str);
        JSONArray dataArray = dataObject.getJSONArray("data");
        List<ShoppingBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            ShoppingBean shoppingBean = new ShoppingBean();
            shoppingBean.setGoods_id(dataSubObject.getString("goods_id"));
            shoppingBean.setGoods_name(dataSubObject.getString("goods_name"));
            shoppingBean.setShop_price(dataSubObject.getString("shop_price"));
            shoppingBean.setOriginal_img(dataSubObject.getString("original_img"));
            shoppingBean.setWeb_url(dataSubObject.getString("web_url"));
            list.add(shoppingBean);
        }
        return list;
    }

    /**
     * Reuses CityBean as a holder for four contact values: web_kefutel goes into id, web_gzhao
     * into parent_id, web_email into city_name and web_worktime into level. Code reading the
     * result must use those fields with this mapping in mind.
     */
    public static CityBean getContactMe(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        CityBean cityBean = new CityBean();
        cityBean.setId(dataObject.getString("web_kefutel"));
        cityBean.setParent_id(dataObject.getString("web_gzhao"));
        cityBean.setCity_name(dataObject.getString("web_email"));
        cityBean.setLevel(dataObject.getString("web_worktime"));
        return cityBean;
    }

    /**
     * Maps one video course object from "data". Every field is text, including buy_price and
     * if_buy.
     */
    public static VideoDetailBean getVideoDetail(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        VideoDetailBean videoDetailBean = new VideoDetailBean();
        videoDetailBean.setKc_id(dataObject.getString("kc_id"));
        videoDetailBean.setKc_title(dataObject.getString("kc_title"));
        videoDetailBean.setType_lx(dataObject.getString("type_lx"));
        videoDetailBean.setKc_pic(dataObject.getString("kc_pic"));
        videoDetailBean.setKc_fujian(dataObject.getString("kc_fujian"));
        videoDetailBean.setKc_content(dataObject.getString("kc_content"));
        videoDetailBean.setTeacher_name(dataObject.getString("teacher_name"));
        videoDetailBean.setTeacher_head(dataObject.getString("teacher_head"));
        videoDetailBean.setTeacher_miaoshu(dataObject.getString("teacher_miaoshu"));
        videoDetailBean.setRead_num(dataObject.getString("read_num"));
        videoDetailBean.setShoucang_num(dataObject.getString("shoucang_num"));
        videoDetailBean.setBuy_price(dataObject.getString("buy_price"));
        videoDetailBean.setIf_buy(dataObject.getString("if_buy"));
        videoDetailBean.setShareweb(dataObject.getString("shareweb"));
        return videoDetailBean;
    }

    /**
     * Maps one item from "data" into HomeVideoBean, including the shichang and c_name fields that
     * getPDFData does not set.
     */
    public static HomeVideoBean getJiaoCaiVideo(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        HomeVideoBean homeVideoBean = new HomeVideoBean();
        homeVideoBean.setA_id(dataObject.getString("a_id"));
        homeVideoBean.setA_title(dataObject.getString("a_title"));
        homeVideoBean.setCreatetime(dataObject.getString("createtime"));
        homeVideoBean.setShichang(dataObject.getString("shichang"));
        homeVideoBean.setDescription(dataObject.getString("description"));
        homeVideoBean.setFj_drss(dataObject.getString("fj_drss"));
        homeVideoBean.setRead_num(dataObject.getString("read_num"));
        homeVideoBean.setIf_shoucang(dataObject.getString("if_shoucang"));
        homeVideoBean.setShoucang_num(dataObject.getString("shoucang_num"));
        homeVideoBean.setIf_buy(dataObject.getString("if_buy"));
        homeVideoBean.setBuy_price(dataObject.getString("buy_price"));
        homeVideoBean.setC_name(dataObject.getString("c_name"));

        return homeVideoBean;
    }

    /**
     * Fills the same HomeVideoBean type from a caller-supplied object but without shichang and
     * c_name. Those fields stay null, so code shared with getJiaoCaiVideo results must tolerate
     * that.
     */
    public static HomeVideoBean getPDFData(JSONObject dataObject) {
        HomeVideoBean homeVideoBean = new HomeVideoBean();
        homeVideoBean.setA_id(dataObject.getString("a_id"));
        homeVideoBean.setA_title(dataObject.getString("a_title"));
        homeVideoBean.setCreatetime(dataObject.getString("createtime"));
        homeVideoBean.setDescription(dataObject.getString("description"));
        homeVideoBean.setRead_num(dataObject.getString("read_num"));
        homeVideoBean.setIf_shoucang(dataObject.getString("if_shoucang"));
        homeVideoBean.setShoucang_num(dataObject.getString("shoucang_num"));
        homeVideoBean.setIf_buy(dataObject.getString("if_buy"));
        homeVideoBean.setBuy_price(dataObject.getString("buy_price"));
        homeVideoBean.setFj_drss(dataObject.getString("fj_drss"));
        return homeVideoBean;
    }

    /**
     * Like getPDFData but into PDFBean, adding leixing and leaving out buy_price.
     */
    public static PDFBean getPDFNewData(JSONObject dataObject) {
        PDFBean pdfBean = new PDFBean();
        pdfBean.setA_id(dataObject.getString("a_id"));
        pdfBean.setA_title(dataObject.getString("a_title"));
        pdfBean.setLeixing(dataObject.getString("leixing"));
        pdfBean.setCreatetime(dataObject.getString("createtime"));
        pdfBean.setDescription(dataObject.getString("description"));
        pdfBean.setRead_num(dataObject.getString("read_num"));
        pdfBean.setIf_shoucang(dataObject.getString("if_shoucang"));
        pdfBean.setShoucang_num(dataObject.getString("shoucang_num"));
        pdfBean.setIf_buy(dataObject.getString("if_buy"));
        pdfBean.setFj_drss(dataObject.getString("fj_drss"));
        return pdfBean;
    }

    /**
     * Returns only the image_url of each entry. An entry without that key adds null to the list,
     * so the result's size always equals the array's size.
     */
    public static List<String> getPDFImageList(JSONArray imgList) {
        List<String> list = new ArrayList<>();
        int size = 0;
        if (imgList != null) {
            size = imgList.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = imgList.getJSONObject(i);
            list.add(dataSubObject.getString("image_url"));
        }
        return list;
    }

    /**
     * type selects extra fields. When type is 1, zb_statems, end_time and kai_time are copied as
     * well; any other value leaves them null. Every other field is read whatever the type.
     */
    public static List<LiveListBean> getLiveList(JSONArray dataArray, int type) {
        List<LiveListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            LiveListBean liveListBean = new LiveListBean();
            liveListBean.setA_id(dataSubObject.getString("a_id"));
            liveListBean.setA_title(dataSubObject.getString("a_title"));
            liveListBean.setTeacher_name(dataSubObject.getString("teacher_name"));
            liveListBean.setA_pic(dataSubObject.getString("a_pic"));
            liveListBean.setBig_pic(dataSubObject.getString("big_pic"));
            liveListBean.setBuy_price(dataSubObject.getString("buy_price"));
            liveListBean.setRead_num(dataSubObject.getString("read_num"));
            liveListBean.setKeywords(dataSubObject.getString("keywords"));
            liveListBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            liveListBean.setCreatetime(dataSubObject.getString("createtime"));
            liveListBean.setZb_state(dataSubObject.getString("zb_state"));
            liveListBean.setKc_fujian(dataSubObject.getString("kc_fujian"));
            liveListBean.setMulu_fujian(dataSubObject.getString("mulu_fujian"));
            liveListBean.setIf_buy(dataSubObject.getString("if_buy"));
            liveListBean.setPeixun_weburl(dataSubObject.getString("peixun_weburl"));
            // Only the value 1 is compared here. For example, a call with type 2 builds beans
            // identical to the type 1 beans except that these three fields are null.
            if (type == 1) {
                liveListBean.setZb_statems(dataSubObject.getString("zb_statems"));
                liveListBean.setEnd_time(dataSubObject.getString("end_time"));
                liveListBean.setKai_time(dataSubObject.getString("kai_time"));
            }
            liveListBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            liveListBean.setUnlock(dataSubObject.getString("unlock"));

            liveListBean.setOnly_buy(dataSubObject.getString("only_buy"));
            liveListBean.setTrial(dataSubObject.getString("trial"));

            list.add(liveListBean);

        }
        return list;
    }

    /**
     * Similar to getLiveList but with no type switch. It copies if_shoucang, and it does not read
     * createtime, zb_state, peixun_weburl or trial.
     */
    public static List<LiveListBean> getLiveEndList(JSONArray dataArray) {
        List<LiveListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            LiveListBean liveListBean = new LiveListBean();
            liveListBean.setA_id(dataSubObject.getString("a_id"));
            liveListBean.setA_title(dataSubObject.getString("a_title"));
            liveListBean.setTeacher_name(dataSubObject.getString("teacher_name"));
            liveListBean.setA_pic(dataSubObject.getString("a_pic"));
            liveListBean.setBig_pic(dataSubObject.getString("big_pic"));
            liveListBean.setBuy_price(dataSubObject.getString("buy_price"));
            liveListBean.setRead_num(dataSubObject.getString("read_num"));
            liveListBean.setKeywords(dataSubObject.getString("keywords"));
            liveListBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            liveListBean.setIf_buy(dataSubObject.getString("if_buy"));
            liveListBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            liveListBean.setKc_fujian(dataSubObject.getString("kc_fujian"));
            liveListBean.setMulu_fujian(dataSubObject.getString("mulu_fujian"));
            liveListBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            liveListBean.setUnlock(dataSubObject.getString("unlock"));
            liveListBean.setOnly_buy(dataSubObject.getString("only_buy"));

            list.add(liveListBean);

        }
        return list;
    }

    /**
     * Stores notes in CityBean: bj_id goes into id, bj_title into city_name and bj_content into
     * level, the same three keys that getBiJiList puts into BiJiListBean.
     */
    public static List<CityBean> getReaderNotesList(JSONArray dataArray) {
        List<CityBean> freeList = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            CityBean cityBean = new CityBean();
            cityBean.setId(dataSubObject.getString("bj_id"));
            cityBean.setCity_name(dataSubObject.getString("bj_title"));
            cityBean.setLevel(dataSubObject.getString("bj_content"));
            freeList.add(cityBean);
        }
        return freeList;
    }

    /**
     * Maps one live session from "data". When type is 1, yuyue_num and if_yuyue are read as well;
     * otherwise they stay null. All other fields are read in both cases.
     */
    public static LiveVideoBean getLiveVideo(String str, int type) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        LiveVideoBean liveVideoBean = new LiveVideoBean();
        liveVideoBean.setA_id(dataObject.getString("a_id"));
        liveVideoBean.setA_title(dataObject.getString("a_title"));
        liveVideoBean.setA_pic(dataObject.getString("a_pic"));
        liveVideoBean.setBig_pic(dataObject.getString("big_pic"));
        liveVideoBean.setBuy_price(dataObject.getString("buy_price"));
        liveVideoBean.setA_content(dataObject.getString("a_content"));
        liveVideoBean.setTeacher_head(dataObject.getString("teacher_head"));
        liveVideoBean.setTeacher_miaoshu(dataObject.getString("teacher_miaoshu"));
        liveVideoBean.setRead_num(dataObject.getString("read_num"));
        liveVideoBean.setShoucang_num(dataObject.getString("shoucang_num"));
        liveVideoBean.setIf_shoucang(dataObject.getString("if_shoucang"));
        liveVideoBean.setIf_buy(dataObject.getString("if_buy"));
        liveVideoBean.setZhibo_biji(dataObject.getString("zhibo_biji"));
        liveVideoBean.setZhibo_pinglun(dataObject.getString("zhibo_pinglun"));
        liveVideoBean.setKc_fujian(dataObject.getString("kc_fujian"));
        liveVideoBean.setMulu_fujian(dataObject.getString("mulu_fujian"));
        liveVideoBean.setZb_dress(dataObject.getString("zb_dress"));
        if (type == 1) {
            liveVideoBean.setYuyue_num(dataObject.getString("yuyue_num"));
            liveVideoBean.setIf_yuyue(dataObject.getString("if_yuyue"));
        }
        liveVideoBean.setIs_shareweixin(dataObject.getString("is_shareweixin"));
        liveVideoBean.setUnlock(dataObject.getString("unlock"));

        liveVideoBean.setOnly_buy(dataObject.getString("only_buy"));
        liveVideoBean.setTrial(dataObject.getString("trial"));
        liveVideoBean.setPlayback(dataObject.getString("playback"));

        liveVideoBean.setZhibo_bijiweburl(dataObject.getString("zhibo_bijiweburl"));

        liveVideoBean.setShareweb(dataObject.getString("shareweb"));
        liveVideoBean.setKc_total(dataObject.getString("kc_total"));
        liveVideoBean.setTeacher_name(dataObject.getString("teacher_name"));
        liveVideoBean.setTeacher_zhiwei(dataObject.getString("teacher_zhiwei"));
        liveVideoBean.setC_name(dataObject.getString("c_name"));
        return liveVideoBean;

    }

    /**
     * Collects a title and an image URL for each entry of a caller-supplied array.
     */
    public static List<PPTBean> getPPTList(JSONArray datalist) {
        List<PPTBean> list = new ArrayList<>();
        int size = 0;
        if (datalist != null) {
            size = datalist.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = datalist.getJSONObject(i);
            PPTBean pptBean = new PPTBean();
            // Prefixing with the empty string converts a missing title into the text "null" and
            // leaves any other title unchanged, so the bean never gets a null title from this
            // line.
            pptBean.setImage_title("" + dataSubObject.getString("image_title"));

            pptBean.setImage_url(dataSubObject.getString("image_url"));

            list.add(pptBean);
        }
        return list;
    }

    /**
     * Reads the "data" array of ads. Alongside link fields such as url, weburl, share_weburl and
     * master_url it copies a_id and class_title, all as text.
     */
    public static List<AdBean> getAdList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<AdBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            AdBean adBean = new AdBean();
            adBean.setAd_id(dataSubObject.getString("ad_id"));
            adBean.setType_id(dataSubObject.getString("type_id"));
            adBean.setSort(dataSubObject.getString("sort"));
            adBean.setTitle(dataSubObject.getString("title"));
            adBean.setPic(dataSubObject.getString("pic"));
            adBean.setFujian(dataSubObject.getString("fujian"));
            adBean.setUrl(dataSubObject.getString("url"));
            adBean.setMiaoshu(dataSubObject.getString("miaoshu"));
            adBean.setCreatetime(dataSubObject.getString("createtime"));
            adBean.setWeburl(dataSubObject.getString("weburl"));
            adBean.setShare_weburl(dataSubObject.getString("share_weburl"));
            adBean.setType_lx(dataSubObject.getString("type_lx"));
            adBean.setUpdatetime(dataSubObject.getString("updatetime"));
            adBean.setOnly_buy(dataSubObject.getString("only_buy"));
            adBean.setZb_state(dataSubObject.getString("zb_state"));
            adBean.setA_id(dataSubObject.getString("a_id"));
            adBean.setClass_title(dataSubObject.getString("class_title"));

            adBean.setMaster_url(dataSubObject.getString("master_url"));

            adBean.setIf_buy(dataSubObject.getString("if_buy"));
            list.add(adBean);
        }
        return list;
    }

    /**
     * Maps an order from "data". order_id is read with getInteger, so "57" becomes 57 and an
     * absent id gives null; the rest, including buy_price and use_jifen, stay text.
     */
    public static OrderBean getOrder(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        OrderBean orderBean = new OrderBean();
        orderBean.setUser_id(dataObject.getString("user_id"));
        orderBean.setOrder_id(dataObject.getInteger("order_id"));
        orderBean.setA_title(dataObject.getString("a_title"));
        orderBean.setBuy_price(dataObject.getString("buy_price"));
        orderBean.setOrder_sn(dataObject.getString("order_sn"));
        orderBean.setTime(dataObject.getString("time"));
        orderBean.setUser_name(dataObject.getString("user_name"));
        orderBean.setUser_tel(dataObject.getString("user_tel"));
        orderBean.setUser_head(dataObject.getString("user_head"));

        orderBean.setUse_jifen(dataObject.getString("use_jifen"));
        orderBean.setOrder_lx(dataObject.getString("order_lx"));
        return orderBean;
    }

    /**
     * Copies the fields under "data" unchanged. The server key "package" goes to setPackageX
     * because package is a reserved word in Java. timestamp is read with getInteger, so it is
     * converted to an integer, and an absent value gives null.
     */
    public static WeiXinBean getWeiXin(String str) {
        JSONObject dataObject = JSONObject.parseObject(str).getJSONObject("data");
        WeiXinBean weiXinBean = new WeiXinBean();
        weiXinBean.setAppid(dataObject.getString("appid"));
        weiXinBean.setNoncestr(dataObject.getString("noncestr"));
        weiXinBean.setPackageX(dataObject.getString("package"));
        weiXinBean.setPartnerid(dataObject.getString("partnerid"));
        weiXinBean.setPrepayid(dataObject.getString("prepayid"));
        weiXinBean.setTimestamp(dataObject.getInteger("timestamp"));
        weiXinBean.setSign(dataObject.getString("sign"));
        return weiXinBean;
    }

    /**
     * Renames product keys into the collection bean: collect_id goes to id, goods_id to a_id,
     * add_time to createtime, goods_name to a_title and original_img to a_pic. It also copies
     * description and buy_price, which the type 1 branch of getCollectList does not.
     */
    public static List<CollectListBean> getCollectBookList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<CollectListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            CollectListBean listBean = new CollectListBean();
            listBean.setId(dataSubObject.getString("collect_id"));
            listBean.setUser_id(dataSubObject.getString("user_id"));
            listBean.setA_id(dataSubObject.getString("goods_id"));
            listBean.setCreatetime(dataSubObject.getString("add_time"));
            listBean.setA_title(dataSubObject.getString("goods_name"));
            listBean.setA_pic(dataSubObject.getString("original_img"));
            listBean.setWeb_url(dataSubObject.getString("web_url"));
            listBean.setDescription(dataSubObject.getString("description"));
            listBean.setBuy_price(dataSubObject.getString("buy_price"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * type picks one of three key layouts: 1, then 2, 4 or 5, then 3. Any other value matches no
     * branch and returns an empty list, even when "data" holds entries.
     */
    public static List<CollectListBean> getCollectList(String str, int type) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<CollectListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        // Product-style entries: collect_id, goods_id, add_time, goods_name and original_img are
        // mapped as in getCollectBookList, without description or buy_price.
        if (type == 1) {
            for (int i = 0; i < size; i++) {
                JSONObject dataSubObject = dataArray.getJSONObject(i);
                CollectListBean listBean = new CollectListBean();
                listBean.setId(dataSubObject.getString("collect_id"));
                listBean.setUser_id(dataSubObject.getString("user_id"));
                listBean.setA_id(dataSubObject.getString("goods_id"));
                listBean.setCreatetime(dataSubObject.getString("add_time"));
                listBean.setA_title(dataSubObject.getString("goods_name"));
                listBean.setA_pic(dataSubObject.getString("original_img"));
                listBean.setWeb_url(dataSubObject.getString("web_url"));
                list.add(listBean);
            }
        }

        // Course-style entries share one layout. Types 4 and 5 then add a field of their own. For
        // example, type 4 reads weburl into web_url, type 5 reads fj_drss, and type 2 reads
        // neither.
        if (type == 2 || type == 4 || type == 5) {
            for (int i = 0; i < size; i++) {
                JSONObject dataSubObject = dataArray.getJSONObject(i);
                CollectListBean listBean = new CollectListBean();
                listBean.setId(dataSubObject.getString("id"));
                listBean.setUser_id(dataSubObject.getString("user_id"));
                listBean.setA_id(dataSubObject.getString("a_id"));
                listBean.setLeixing(dataSubObject.getString("leixing"));
                listBean.setType(dataSubObject.getString("type"));

                listBean.setCreatetime(dataSubObject.getString("createtime"));
                listBean.setA_title(dataSubObject.getString("a_title"));
                listBean.setA_pic(dataSubObject.getString("a_pic"));
                listBean.setDescription(dataSubObject.getString("description"));
                listBean.setRead_num(dataSubObject.getString("read_num"));
                listBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
                listBean.setZuozhe(dataSubObject.getString("zuozhe"));
                listBean.setIf_buy(dataSubObject.getString("if_buy"));

                // Inside this branch only type 5 reaches this read, so beans built for types 2 and
                // 4 keep fj_drss null.
                if (type == 5) {
                    listBean.setFj_drss(dataSubObject.getString("fj_drss"));
                }
                // The type 4 link comes from the key weburl, while the type 1 branch reads
                // web_url. Both end up in the same setter.
                if (type == 4) {
                    listBean.setWeb_url(dataSubObject.getString("weburl"));
                }

                listBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
                listBean.setUnlock(dataSubObject.getString("unlock"));

                listBean.setOnly_buy(dataSubObject.getString("only_buy"));
                listBean.setBuy_price(dataSubObject.getString("buy_price"));

                list.add(listBean);
            }
        }

        // A shorter layout. It adds no type, zuozhe, shoucang_num, sharing or unlock fields, so
        // those stay null for type 3.
        if (type == 3) {
            for (int i = 0; i < size; i++) {
                JSONObject dataSubObject = dataArray.getJSONObject(i);
                CollectListBean listBean = new CollectListBean();
                listBean.setId(dataSubObject.getString("id"));
                listBean.setUser_id(dataSubObject.getString("user_id"));
                listBean.setA_id(dataSubObject.getString("a_id"));
                listBean.setLeixing(dataSubObject.getString("leixing"));
                listBean.setCreatetime(dataSubObject.getString("createtime"));
                listBean.setA_title(dataSubObject.getString("a_title"));
                listBean.setA_pic(dataSubObject.getString("a_pic"));
                listBean.setDescription(dataSubObject.getString("description"));
                listBean.setRead_num(dataSubObject.getString("read_num"));
                listBean.setBuy_price(dataSubObject.getString("buy_price"));

                listBean.setIf_buy(dataSubObject.getString("if_buy"));
                list.add(listBean);
            }
        }
        return list;
    }

    /**
     * The server key qiang_id is stored through setQing_id. second is read with getInteger, so a
     * value such as "3600" becomes 3600, and an absent key gives null.
     */
    public static List<LimitTimeBean> getLimitTimeList(JSONArray jsonArray) {
        List<LimitTimeBean> list = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = jsonArray.getJSONObject(i);

            LimitTimeBean listBean = new LimitTimeBean();
            listBean.setQing_id(dataSubObject.getString("qiang_id"));
            listBean.setA_id(dataSubObject.getString("a_id"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setKai_time(dataSubObject.getString("kai_time"));
            listBean.setEnd_time(dataSubObject.getString("end_time"));
            listBean.setBuy_price(dataSubObject.getString("buy_price"));
            listBean.setA_content(dataSubObject.getString("a_content"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setKc_fujian(dataSubObject.getString("kc_fujian"));
            listBean.setMulu_fujian(dataSubObject.getString("mulu_fujian"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setBig_pic(dataSubObject.getString("big_pic"));
            listBean.setTeacher_name(dataSubObject.getString("teacher_name"));
            listBean.setKeywords(dataSubObject.getString("keywords"));
            listBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            listBean.setZb_state(dataSubObject.getString("zb_state"));
            listBean.setZb_statems(dataSubObject.getString("zb_statems"));
            listBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            listBean.setIf_buy(dataSubObject.getString("if_buy"));

            listBean.setSecond(dataSubObject.getInteger("second"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * The broadest live-session mapping here, adding teacher_id, teacher_zhiwei, peixun_id,
     * yuyue_num, if_yuyue, time_span, kai_strtotime and kc_total. The live entry in a message in
     * getMessageListList uses the same keys.
     */
    public static List<LiveListBean> getIndexZhiboList(JSONArray jsonArray) {
        List<LiveListBean> list = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = jsonArray.getJSONObject(i);
            LiveListBean listBean = new LiveListBean();
            listBean.setA_id(dataSubObject.getString("a_id"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setTeacher_id(dataSubObject.getString("teacher_id"));
            listBean.setTeacher_name(dataSubObject.getString("teacher_name"));
            listBean.setTeacher_zhiwei(dataSubObject.getString("teacher_zhiwei"));
            listBean.setPeixun_id(dataSubObject.getString("peixun_id"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setBig_pic(dataSubObject.getString("big_pic"));
            listBean.setBuy_price(dataSubObject.getString("buy_price"));
            listBean.setKai_time(dataSubObject.getString("kai_time"));
            listBean.setEnd_time(dataSubObject.getString("end_time"));
            listBean.setRead_num(dataSubObject.getString("read_num"));
            listBean.setYuyue_num(dataSubObject.getString("yuyue_num"));
            listBean.setKeywords(dataSubObject.getString("keywords"));
            listBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            listBean.setCreatetime(dataSubObject.getString("createtime"));
            listBean.setIf_buy(dataSubObject.getString("if_buy"));
            listBean.setIf_yuyue(dataSubObject.getString("if_yuyue"));
            listBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            listBean.setKc_fujian(dataSubObject.getString("kc_fujian"));
            listBean.setMulu_fujian(dataSubObject.getString("mulu_fujian"));
            listBean.setZb_state(dataSubObject.getString("zb_state"));
            listBean.setZb_statems(dataSubObject.getString("zb_statems"));
            listBean.setPeixun_weburl(dataSubObject.getString("peixun_weburl"));
            listBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            listBean.setUnlock(dataSubObject.getString("unlock"));

            listBean.setOnly_buy(dataSubObject.getString("only_buy"));
            listBean.setTrial(dataSubObject.getString("trial"));
            listBean.setTime_span(dataSubObject.getString("time_span"));
            listBean.setKai_strtotime(dataSubObject.getString("kai_strtotime"));
            listBean.setKc_total(dataSubObject.getString("kc_total"));

            list.add(listBean);
        }
        return list;
    }

    /**
     * createtime is stored through setCreate_time. leixing and leixing_name are copied as given,
     * with no lookup between them.
     */
    public static List<DayFreshBean> getDayFreshList(JSONArray array) {
        List<DayFreshBean> list = new ArrayList<>();
        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = array.getJSONObject(i);

            DayFreshBean listBean = new DayFreshBean();
            listBean.setA_id(dataSubObject.getString("a_id"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setLeixing(dataSubObject.getString("leixing"));
            listBean.setLeixing_name(dataSubObject.getString("leixing_name"));
            listBean.setCreate_time(dataSubObject.getString("createtime"));
            listBean.setShareweb(dataSubObject.getString("shareweb"));
            listBean.setType_lx(dataSubObject.getString("type_lx"));
            listBean.setFj_drss(dataSubObject.getString("fj_drss"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Fills CollectListBean from a "data" array. The server key type_lx goes into setType, which
     * the collection branches fill from the key "type".
     */
    public static List<CollectListBean> getMyCourseList(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray dataArray = jsonObject.getJSONArray("data");
        List<CollectListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            CollectListBean listBean = new CollectListBean();
            listBean.setA_id(dataSubObject.getString("a_id"));
            listBean.setLeixing(dataSubObject.getString("leixing"));
            listBean.setA_title(dataSubObject.getString("a_title"));
            listBean.setA_pic(dataSubObject.getString("a_pic"));
            listBean.setType(dataSubObject.getString("type_lx"));
            listBean.setDescription(dataSubObject.getString("description"));
            listBean.setRead_num(dataSubObject.getString("read_num"));
            listBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            listBean.setZuozhe(dataSubObject.getString("zuozhe"));
            listBean.setIf_buy(dataSubObject.getString("if_buy"));
            listBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            list.add(listBean);
        }
        return list;
    }

    /**
     * Stores categories in CityBean: cid goes into id and class_title into city_name. No parent
     * link is kept.
     */
    public static List<CityBean> getMenuRightList(JSONArray array) {
        List<CityBean> list = new ArrayList<>();
        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = array.getJSONObject(i);
            CityBean cityBean = new CityBean();
            cityBean.setId(dataSubObject.getString("cid"));
            cityBean.setCity_name(dataSubObject.getString("class_title"));
            list.add(cityBean);
        }
        return list;
    }

    /**
     * Scans the parent categories for those whose cid equals target_cid and returns the children
     * from their sonlist arrays. target_cid must not be null, because equals is called on it.
     */
    public static List<CityBean> getMenuLiftList(JSONArray array, String target_cid) {
        List<CityBean> list = new ArrayList<>();
        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = array.getJSONObject(i);
            String id = dataSubObject.getString("cid");
            // A parent without a cid gives null and simply does not match. If several parents
            // share the target cid, the children of each are appended in order, so the result can
            // hold the children of more than one parent.
            if (target_cid.equals(id)) {
                JSONArray sonlistArray = dataSubObject.getJSONArray("sonlist");
                int sonlistSize = 0;
                if (sonlistArray != null) {
                    sonlistSize = sonlistArray.size();
                }
                for (int j = 0; j < sonlistSize; j++) {
                    JSONObject subDataSubObject = sonlistArray.getJSONObject(j);
                    CityBean cityBean = new CityBean();
                    cityBean.setId(subDataSubObject.getString("cid"));
                    cityBean.setCity_name(subDataSubObject.getString("class_title"));
                    list.add(cityBean);
                }
            }
        }
        return list;
    }

    /**
     * Maps each item to HomeLikeBean with purchase and sharing fields. fj_drss is copied but not
     * interpreted.
     */
    public static List<HomeLikeBean> getHomeVideoLikeList(JSONArray array) {
        List<HomeLikeBean> list = new ArrayList<>();
        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = array.getJSONObject(i);
            HomeLikeBean homeLikeBean = new HomeLikeBean();
            homeLikeBean.setA_id(dataSubObject.getString("a_id"));
            homeLikeBean.setCid(dataSubObject.getString("cid"));
            homeLikeBean.setA_title(dataSubObject.getString("a_title"));
            homeLikeBean.setType_lx(dataSubObject.getString("type_lx"));
            homeLikeBean.setA_pic(dataSubObject.getString("a_pic"));
            homeLikeBean.setFj_drss(dataSubObject.getString("fj_drss"));
            homeLikeBean.setDescription(dataSubObject.getString("description"));
            homeLikeBean.setRead_num(dataSubObject.getString("read_num"));
            homeLikeBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            homeLikeBean.setIf_buy(dataSubObject.getString("if_buy"));
            homeLikeBean.setBuy_price(dataSubObject.getString("buy_price"));

            homeLikeBean.setOnly_buy(dataSubObject.getString("only_buy"));
            homeLikeBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            homeLikeBean.setUnlock(dataSubObject.getString("unlock"));

            list.add(homeLikeBean);
        }
        return list;
    }

    /**
     * Stores entries in CityBean: age_id goes into id and shuxing_title into city_name. Other
     * CityBean fields stay unset.
     */
    public static List<CityBean> getContentList(JSONArray jsonArray) {
        List<CityBean> list = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = jsonArray.getJSONObject(i);
            CityBean cityBean = new CityBean();
            cityBean.setId(dataSubObject.getString("age_id"));
            cityBean.setCity_name(dataSubObject.getString("shuxing_title"));
            list.add(cityBean);
        }
        return list;
    }

    /**
     * Copies only the image URL and the name of each badge.
     */
    public static List<BadgeBean> getBadgeList(JSONArray jsonArray) {
        List<BadgeBean> list = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = jsonArray.getJSONObject(i);
            BadgeBean badgeBean = new BadgeBean();
            badgeBean.setImgurl(dataSubObject.getString("imgurl"));
            badgeBean.setName(dataSubObject.getString("name"));
            list.add(badgeBean);
        }
        return list;
    }

    /**
     * The object must not be null. All six fields, is_must and size included, are copied as text,
     * so comparing versions is left to the caller.
     */
    public static VersionUpdateBean getVersionUpdateInfo(JSONObject result) {
        VersionUpdateBean versionUpdateBean = new VersionUpdateBean();

        versionUpdateBean.setVersion_no(result.getString("version_no"));
        versionUpdateBean.setUrl(result.getString("url"));
        versionUpdateBean.setIs_must(result.getString("is_must"));
        versionUpdateBean.setIntro(result.getString("intro"));
        versionUpdateBean.setVersion(result.getString("version"));
        versionUpdateBean.setSize(result.getString("size"));

        return versionUpdateBean;
    }

    /**
     * Copies the id, first_words, color and content of each notice. color is kept as text and not
     * parsed.
     */
    public static List<HomeGonggaoBean> getHomeGonggaoList(JSONArray jsonArray) {
        List<HomeGonggaoBean> list = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = jsonArray.getJSONObject(i);
            HomeGonggaoBean homeGonggaoBean = new HomeGonggaoBean();

            homeGonggaoBean.setId(dataSubObject.getString("id"));

            homeGonggaoBean.setFirst_words(dataSubObject.getString("first_words"));

            homeGonggaoBean.setColor(dataSubObject.getString("color"));
            homeGonggaoBean.setContent(dataSubObject.getString("content"));
            list.add(homeGonggaoBean);
        }
        return list;
    }

    // 充值金额列表
    public static List<ChongzhiListBean> getChongzhiJinEList(String str) {
        // Expects "data" to be an object holding an optional "list" array. A missing "data"
        // throws, while a missing "list" gives an empty result.
        List<ChongzhiListBean> mList = new ArrayList<>();
        JSONObject jsonObject = JSONObject.parseObject(str);
        // The chained call has no null check between its steps, which is why "data" must be
        // present while "list" may be missing.
        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            ChongzhiListBean chongzhiListBean = new ChongzhiListBean();
            chongzhiListBean.setId(jsonObject1.getString("id"));
            chongzhiListBean.setPrice(jsonObject1.getString("price"));
            chongzhiListBean.setDesc(jsonObject1.getString("desc"));
            mList.add(chongzhiListBean);
        }
        return mList;
    }

    // 专栏首页的头部
    public static ZhuanLanHeaderBean getZhuanLanHeaderBean(JSONObject jsonObject) {
        // The only converter here that accepts a null object. It then returns a bean with every
        // field unset rather than throwing.
        ZhuanLanHeaderBean mZhuanLanHeaderBean = new ZhuanLanHeaderBean();
        if (jsonObject != null) {
            mZhuanLanHeaderBean.setCid(jsonObject.getString("cid"));
            mZhuanLanHeaderBean.setClass_title(jsonObject.getString("class_title"));
            mZhuanLanHeaderBean.setClass_pic(jsonObject.getString("class_pic"));
            mZhuanLanHeaderBean.setDescription(jsonObject.getString("description"));
        }
        return mZhuanLanHeaderBean;
    }

    // 专栏首页的顶部筛选内容
    public static List<ZhuanLanSiftFatherBean> getZhuanLanSiftList(JSONArray sift) {
        // Builds two levels. Each top entry gets its own list of children from child_next, created
        // fresh for every parent.
        List<ZhuanLanSiftFatherBean> mZhuanLanSiftFatherBeanList = new ArrayList<>();
        int size = 0;
        if (sift != null) {
            size = sift.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = sift.getJSONObject(i);
            ZhuanLanSiftFatherBean mZhuanLanSiftFatherBean = new ZhuanLanSiftFatherBean();
            mZhuanLanSiftFatherBean.setSift_id(jsonObject.getString("sift_id"));
            mZhuanLanSiftFatherBean.setA_title(jsonObject.getString("a_title"));
            mZhuanLanSiftFatherBean.setLevel(jsonObject.getString("level"));

            // An entry without child_next still gets an empty child list, so callers can iterate
            // child_next without a null check on beans from this method.
            JSONArray array = jsonObject.getJSONArray("child_next");
            List<ZhuanLanSiftSonBean> mZhuanLanSiftSonBeanList = new ArrayList<>();
            int size2 = 0;
            if (array != null) {
                size2 = array.size();
            }
            for (int j = 0; j < size2; j++) {
                JSONObject jsonObject1 = array.getJSONObject(j);
                ZhuanLanSiftSonBean mZhuanLanSiftSonBean = new ZhuanLanSiftSonBean();
                mZhuanLanSiftSonBean.setSift_id(jsonObject1.getString("sift_id"));
                mZhuanLanSiftSonBean.setSift_pid(jsonObject1.getString("sift_pid"));
                mZhuanLanSiftSonBean.setA_title(jsonObject1.getString("a_title"));
                mZhuanLanSiftSonBean.setLevel(jsonObject1.getString("level"));

                mZhuanLanSiftSonBeanList.add(mZhuanLanSiftSonBean);
            }
            mZhuanLanSiftFatherBean.setChild_next(mZhuanLanSiftSonBeanList);
            mZhuanLanSiftFatherBeanList.add(mZhuanLanSiftFatherBean);
        }

        return mZhuanLanSiftFatherBeanList;
    }

    // 专栏首页的内容
    public static List<ZhuanLanListBean> getZhuanLanList(String str) {
        // Reads the "data" array. The three sift_type values and sift_name are copied as given, so
        // filtering by them happens elsewhere.
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray array = jsonObject.getJSONArray("data");
        List<ZhuanLanListBean> mZhuanLanListBeanList = new ArrayList<>();
        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = array.getJSONObject(i);
            ZhuanLanListBean mZhuanLanListBean = new ZhuanLanListBean();
            mZhuanLanListBean.setCol_id(jsonObject1.getString("col_id"));
            mZhuanLanListBean.setPid(jsonObject1.getString("pid"));
            mZhuanLanListBean.setCat_id(jsonObject1.getString("cat_id"));
            mZhuanLanListBean.setA_title(jsonObject1.getString("a_title"));
            mZhuanLanListBean.setA_pic(jsonObject1.getString("a_pic"));
            mZhuanLanListBean.setSift_type1(jsonObject1.getString("sift_type1"));
            mZhuanLanListBean.setSift_type2(jsonObject1.getString("sift_type2"));
            mZhuanLanListBean.setSift_type3(jsonObject1.getString("sift_type3"));
            mZhuanLanListBean.setSift_name(jsonObject1.getString("sift_name"));

            mZhuanLanListBeanList.add(mZhuanLanListBean);
        }
        return mZhuanLanListBeanList;
    }

    // SVIP 购买列表
    public static List<CZSvipBuyListBean> getCZSvipBuyList(String str) {
        // Reads data.list. Payment fields such as buy_price, mark_buy_price and status are copied
        // as text without conversion.
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
        List<CZSvipBuyListBean> mCZSvipBuyListBeanList = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            CZSvipBuyListBean mCZSvipBuyListBean = new CZSvipBuyListBean();
            mCZSvipBuyListBean.setOrder_id(jsonObject1.getString("order_id"));
            mCZSvipBuyListBean.setOrder_sn(jsonObject1.getString("order_sn"));
            mCZSvipBuyListBean.setUser_id(jsonObject1.getString("user_id"));
            mCZSvipBuyListBean.setBuy_price(jsonObject1.getString("buy_price"));
            mCZSvipBuyListBean.setFukuan_time(jsonObject1.getString("fukuan_time"));
            mCZSvipBuyListBean.setPay_style(jsonObject1.getString("pay_style"));
            mCZSvipBuyListBean.setUser_tel(jsonObject1.getString("user_tel"));
            mCZSvipBuyListBean.setDesc(jsonObject1.getString("desc"));
            mCZSvipBuyListBean.setMark_buy_price(jsonObject1.getString("mark_buy_price"));
            mCZSvipBuyListBean.setStatus(jsonObject1.getString("status"));
            mCZSvipBuyListBeanList.add(mCZSvipBuyListBean);
        }
        return mCZSvipBuyListBeanList;
    }

    // 充值
    public static List<CZChargeListBean> getCZChargeList(String str) {
        // Reads data.list. It takes three price fields, mark_buy_price, mark_buy_price2 and
        // mark_buy_price3, and getMessageListList copies the same keys into this bean for charge
        // messages.
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
        List<CZChargeListBean> mCZChargeListBeanList = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            CZChargeListBean mCZChargeListBean = new CZChargeListBean();
            mCZChargeListBean.setOrder_id(jsonObject1.getString("order_id"));
            mCZChargeListBean.setOrder_sn(jsonObject1.getString("order_sn"));
            mCZChargeListBean.setUser_id(jsonObject1.getString("user_id"));
            mCZChargeListBean.setBuy_price(jsonObject1.getString("buy_price"));

            mCZChargeListBean.setFukuan_time(jsonObject1.getString("fukuan_time"));
            mCZChargeListBean.setPay_style(jsonObject1.getString("pay_style"));
            mCZChargeListBean.setDesc(jsonObject1.getString("desc"));
            mCZChargeListBean.setMark_buy_price(jsonObject1.getString("mark_buy_price"));

            mCZChargeListBean.setMark_buy_price2(jsonObject1.getString("mark_buy_price2"));
            mCZChargeListBean.setMark_buy_price3(jsonObject1.getString("mark_buy_price3"));

            mCZChargeListBeanList.add(mCZChargeListBean);
        }

        return mCZChargeListBeanList;
    }

    // 已购买
    public static List<CZAlreadyBuyListBean> getCZAlreadyBuyList(String str) {
        // Reads data.list of purchased items, joining order fields with the item's a_id, leixing,
        // title and pictures.
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");

        List<CZAlreadyBuyListBean> mCZAlreadyBuyListBeanList = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            CZAlreadyBuyListBean mCZAlreadyBuyListBean = new CZAlreadyBuyListBean();
            mCZAlreadyBuyListBean.setOrder_id(jsonObject1.getString("order_id"));
            mCZAlreadyBuyListBean.setOrder_sn(jsonObject1.getString("order_sn"));
            mCZAlreadyBuyListBean.setUser_id(jsonObject1.getString("user_id"));
            mCZAlreadyBuyListBean.setA_id(jsonObject1.getString("a_id"));
            mCZAlreadyBuyListBean.setLeixing(jsonObject1.getString("leixing"));
            mCZAlreadyBuyListBean.setBuy_price(jsonObject1.getString("buy_price"));
            mCZAlreadyBuyListBean.setFukuan_time(jsonObject1.getString("fukuan_time"));
            mCZAlreadyBuyListBean.setPay_style(jsonObject1.getString("pay_style"));
            mCZAlreadyBuyListBean.setMark_buy_price(jsonObject1.getString("mark_buy_price"));
            mCZAlreadyBuyListBean.setA_title(jsonObject1.getString("a_title"));
            mCZAlreadyBuyListBean.setA_pic(jsonObject1.getString("a_pic"));
            mCZAlreadyBuyListBean.setBig_pic(jsonObject1.getString("big_pic"));
            mCZAlreadyBuyListBeanList.add(mCZAlreadyBuyListBean);
        }
        return mCZAlreadyBuyListBeanList;
    }

    // 消息最后一条
    public static List<MessageLastBean> getMessageLastList(String str) {
        // Always returns a list of exactly one element. The loop runs once, so the single "data"
        // object becomes that element. A missing "data" throws instead of producing an empty list.
        List<MessageLastBean> mMessageLastBeanList = new ArrayList<>();
        // The bound of 1 fixes the iteration count. The response is parsed inside the loop, once
        // per pass.
        for (int i = 0; i < 1; i++) {
            JSONObject jsonObject = JSONObject.parseObject(str).getJSONObject("data");
            MessageLastBean mMessageLastBean = new MessageLastBean();
            mMessageLastBean.setId(jsonObject.getString("id"));
            mMessageLastBean.setType(jsonObject.getString("type"));
            mMessageLastBean.setStyle(jsonObject.getString("style"));
            mMessageLastBean.setOther_id(jsonObject.getString("other_id"));
            mMessageLastBean.setUser_id(jsonObject.getString("user_id"));

            mMessageLastBean.setTitle(jsonObject.getString("title"));
            mMessageLastBean.setContent(jsonObject.getString("content"));
            mMessageLastBean.setCreate_time(jsonObject.getString("create_time"));
            mMessageLastBean.setUpdate_time(jsonObject.getString("update_time"));
            mMessageLastBean.setIs_read(jsonObject.getString("is_read"));

            mMessageLastBeanList.add(mMessageLastBean);
        }

        return mMessageLastBeanList;
    }

    // 消息列表
    public static List<MessageListBean> getMessageListList(String str) {
        // Reads data.list. Each message gets its common fields, then one extra payload from its
        // "desc" object, picked by comparing "style" with MessageFuWuStyle constants and the
        // literal "2".
        JSONObject jsonObject = JSONObject.parseObject(str).getJSONObject("data");
        JSONArray jsonArray = jsonObject.getJSONArray("list");

        List<MessageListBean> mMessageListBeanList = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }

        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            MessageListBean mMessageListBean = new MessageListBean();
            mMessageListBean.setId(jsonObject1.getString("id"));
            mMessageListBean.setType(jsonObject1.getString("type"));
            mMessageListBean.setStyle(jsonObject1.getString("style"));
            mMessageListBean.setOther_id(jsonObject1.getString("other_id"));
            mMessageListBean.setUser_id(jsonObject1.getString("user_id"));

            mMessageListBean.setTitle(jsonObject1.getString("title"));
            mMessageListBean.setContent(jsonObject1.getString("content"));
            mMessageListBean.setCreate_time(jsonObject1.getString("create_time"));
            mMessageListBean.setUpdate_time(jsonObject1.getString("update_time"));
            mMessageListBean.setIs_read(jsonObject1.getString("is_read"));



            // 类型style=1的 兑换成徽章的标题
            if (MessageFuWuStyle.XunZhang.equals(jsonObject1.getString("style"))) {
                // For this style "desc" must be an object; if it is missing, getJSONObject gives
                // null and the chained getString throws.
                mMessageListBean.setXunzhangTitle(jsonObject1.getJSONObject("desc").getString("title"));
            }
            // 类型style=2的 充值
            if ("2".equals(jsonObject1.getString("style"))) {
                // For style "2", desc is mapped into a CZChargeListBean with the same keys as
                // getCZChargeList and attached to the message.
                JSONObject jsonObject2 = jsonObject1.getJSONObject("desc");
                CZChargeListBean mCZChargeListBean = new CZChargeListBean();
                mCZChargeListBean.setOrder_id(jsonObject2.getString("order_id"));
                mCZChargeListBean.setOrder_sn(jsonObject2.getString("order_sn"));
                mCZChargeListBean.setUser_id(jsonObject2.getString("user_id"));
                mCZChargeListBean.setBuy_price(jsonObject2.getString("buy_price"));

                mCZChargeListBean.setFukuan_time(jsonObject2.getString("fukuan_time"));
                mCZChargeListBean.setPay_style(jsonObject2.getString("pay_style"));
                mCZChargeListBean.setDesc(jsonObject2.getString("desc"));
                mCZChargeListBean.setMark_buy_price(jsonObject2.getString("mark_buy_price"));

                mCZChargeListBean.setMark_buy_price2(jsonObject2.getString("mark_buy_price2"));
                mCZChargeListBean.setMark_buy_price3(jsonObject2.getString("mark_buy_price3"));
                mMessageListBean.setCzChargeListBean(mCZChargeListBean);
            }
            // style=3 活动
            if (MessageFuWuStyle.HuoDong.equals(jsonObject1.getString("style"))) {
                // Only weburl is taken from "desc" for this style and stored as the message's
                // activity link.
                JSONObject jsonObject2 = jsonObject1.getJSONObject("desc");
                mMessageListBean.setHuodongWebUrl(jsonObject2.getString("weburl"));
            }

            if ("4".equals(jsonObject1.getString("style"))) {
            }

            if (MessageFuWuStyle.FaHuo.equals(jsonObject1.getString("style"))) {

            }

            if (MessageFuWuStyle.KeChengTips.equals(jsonObject1.getString("style"))) {

            }

            // style=7 实训

            if (MessageFuWuStyle.ShiXunXueYuan.equals(jsonObject1.getString("style"))) {
                // The keys a_id and c_id from "desc" become shixun_aid and shixun_cid.
                JSONObject jsonObject2 = jsonObject1.getJSONObject("desc");
                mMessageListBean.setShixun_aid(jsonObject2.getString("a_id"));
                mMessageListBean.setShixun_cid(jsonObject2.getString("c_id"));
            }

            // style=8 直播

            if (MessageFuWuStyle.Live.equals(jsonObject1.getString("style"))) {
                // Live-session payloads use the key set of getIndexZhiboList, so the attached bean
                // matches what that method builds for a live list entry.
                LiveListBean liveListBean = new LiveListBean();
                JSONObject hasPlaying = jsonObject1.getJSONObject("desc");
                liveListBean.setA_id(hasPlaying.getString("a_id"));
                liveListBean.setA_title(hasPlaying.getString("a_title"));
                liveListBean.setTeacher_id(hasPlaying.getString("teacher_id"));
                liveListBean.setTeacher_name(hasPlaying.getString("teacher_name"));
                liveListBean.setTeacher_zhiwei(hasPlaying.getString("teacher_zhiwei"));
                liveListBean.setPeixun_id(hasPlaying.getString("peixun_id"));
                liveListBean.setA_pic(hasPlaying.getString("a_pic"));
                liveListBean.setBig_pic(hasPlaying.getString("big_pic"));
                liveListBean.setBuy_price(hasPlaying.getString("buy_price"));
                liveListBean.setKai_time(hasPlaying.getString("kai_time"));

                liveListBean.setEnd_time(hasPlaying.getString("end_time"));
                liveListBean.setRead_num(hasPlaying.getString("read_num"));
                liveListBean.setYuyue_num(hasPlaying.getString("yuyue_num"));
                liveListBean.setKeywords(hasPlaying.getString("keywords"));
                liveListBean.setShoucang_num(hasPlaying.getString("shoucang_num"));
                liveListBean.setCreatetime(hasPlaying.getString("createtime"));
                liveListBean.setIf_buy(hasPlaying.getString("if_buy"));
                liveListBean.setIf_yuyue(hasPlaying.getString("if_yuyue"));
                liveListBean.setIf_shoucang(hasPlaying.getString("if_shoucang"));
                liveListBean.setKc_fujian(hasPlaying.getString("kc_fujian"));
                liveListBean.setMulu_fujian(hasPlaying.getString("mulu_fujian"));
                liveListBean.setZb_state(hasPlaying.getString("zb_state"));
                liveListBean.setZb_statems(hasPlaying.getString("zb_statems"));
                liveListBean.setPeixun_weburl(hasPlaying.getString("peixun_weburl"));
                liveListBean.setIs_shareweixin(hasPlaying.getString("is_shareweixin"));
                liveListBean.setUnlock(hasPlaying.getString("unlock"));

                liveListBean.setOnly_buy(hasPlaying.getString("only_buy"));
                liveListBean.setTrial(hasPlaying.getString("trial"));
                liveListBean.setTime_span(hasPlaying.getString("time_span"));
                liveListBean.setKai_strtotime(hasPlaying.getString("kai_strtotime"));
                liveListBean.setKc_total(hasPlaying.getString("kc_total"));

                mMessageListBean.setLiveListBean(liveListBean);
            }

            // Every message is added whatever its style, so a style that matches no branch still
            // appears in the list, with only the common fields set.
            mMessageListBeanList.add(mMessageListBean);
        }
        return mMessageListBeanList;
    }

    // 专栏课程附件
    public static List<FJZhuanlanBean> getFJZhuanlanList(String str) {
        // Reads the "data" array into FJZhuanlanBean. The keys are those of getZhuanLanList but
        // without sift_type3 and sift_name.
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        List<FJZhuanlanBean> mFJZhuanlanBeanList = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            FJZhuanlanBean mFJZhuanlanBean = new FJZhuanlanBean();

            mFJZhuanlanBean.setCol_id(jsonObject1.getString("col_id"));
            mFJZhuanlanBean.setPid(jsonObject1.getString("pid"));
            mFJZhuanlanBean.setCat_id(jsonObject1.getString("cat_id"));
            mFJZhuanlanBean.setA_title(jsonObject1.getString("a_title"));
            mFJZhuanlanBean.setA_pic(jsonObject1.getString("a_pic"));

            mFJZhuanlanBean.setSift_type1(jsonObject1.getString("sift_type1"));
            mFJZhuanlanBean.setSift_type2(jsonObject1.getString("sift_type2"));

            mFJZhuanlanBeanList.add(mFJZhuanlanBean);
        }

        return mFJZhuanlanBeanList;
    }

    // 教材专区
    public static List<TeachingMaterialZhuanQuBean> getTeachingMaterialZhuanQuList(String str) {
        // Reads the "data" array. It copies two pictures per entry, class_pic and class_pic2.
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        List<TeachingMaterialZhuanQuBean> mTeachingMaterialZhuanQuBeanList = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            TeachingMaterialZhuanQuBean mTeachingMaterialZhuanQuBean = new TeachingMaterialZhuanQuBean();
            mTeachingMaterialZhuanQuBean.setCid(jsonObject1.getString("cid"));
            mTeachingMaterialZhuanQuBean.setClass_title(jsonObject1.getString("class_title"));
            mTeachingMaterialZhuanQuBean.setClass_pic(jsonObject1.getString("class_pic"));
            mTeachingMaterialZhuanQuBean.setDescription(jsonObject1.getString("description"));
            mTeachingMaterialZhuanQuBean.setClass_pic2(jsonObject1.getString("class_pic2"));
            mTeachingMaterialZhuanQuBeanList.add(mTeachingMaterialZhuanQuBean);
        }

        return mTeachingMaterialZhuanQuBeanList;
    }

    // 教材专区筛选
    public static List<TMShuaiXuanFatherBean> getTMShuaixuanList(String str) {
        // Reads data.sift as parents, each with child_next children, in the same two-level pattern
        // as getZhuanLanSiftList. Here "data" must be an object.
        JSONObject jsonObject = JSONObject.parseObject(str);
        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("sift");

        List<TMShuaiXuanFatherBean> mTMShuaiXuanFatherBeanList = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            TMShuaiXuanFatherBean mTMShuaiXuanFatherBean = new TMShuaiXuanFatherBean();
            mTMShuaiXuanFatherBean.setSift_id(jsonObject1.getString("sift_id"));
            mTMShuaiXuanFatherBean.setA_title(jsonObject1.getString("a_title"));
            mTMShuaiXuanFatherBean.setLevel(jsonObject1.getString("level"));


            // This re-reads the same element as jsonObject1, so the children always belong to the
            // parent just mapped.
            JSONArray childNextArray = jsonArray.getJSONObject(i).getJSONArray("child_next");
            ArrayList<TMShuaiXuanSonBean> mTMShuaiXuanSonBeanList = new ArrayList<>();
            int size2 = 0;
            if (childNextArray != null) {
                size2 = childNextArray.size();
            }
            for (int j = 0; j < size2; j++) {
                JSONObject jsonObject2 = childNextArray.getJSONObject(j);
                TMShuaiXuanSonBean mTMShuaiXuanSonBean = new TMShuaiXuanSonBean();
                mTMShuaiXuanSonBean.setSift_id(jsonObject2.getString("sift_id"));
                mTMShuaiXuanSonBean.setSift_pid(jsonObject2.getString("sift_pid"));
                mTMShuaiXuanSonBean.setA_title(jsonObject2.getString("a_title"));
                mTMShuaiXuanSonBean.setLevel(jsonObject2.getString("level"));
                mTMShuaiXuanSonBeanList.add(mTMShuaiXuanSonBean);
            }
            mTMShuaiXuanFatherBean.setChild_next(mTMShuaiXuanSonBeanList);
            mTMShuaiXuanFatherBeanList.add(mTMShuaiXuanFatherBean);
        }

        return mTMShuaiXuanFatherBeanList;

    }

    // 视频头条列表数据
    public static List<VideoToutiaoBean> getTouTiaoList(JSONArray recommend_video_list) {
        // Maps the caller-supplied video array. isCollect and shareUrl use camelCase keys, unlike
        // the underscore keys elsewhere in this class.
        List<VideoToutiaoBean> mVideoToutiaoBeanList = new ArrayList<>();
        int size = 0;
        if (recommend_video_list != null) {
            size = recommend_video_list.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = recommend_video_list.getJSONObject(i);
            VideoToutiaoBean mVideoToutiaoBean = new VideoToutiaoBean();
            mVideoToutiaoBean.setVideo_id(dataSubObject.getString("video_id"));
            mVideoToutiaoBean.setVideo_title(dataSubObject.getString("video_title"));
            mVideoToutiaoBean.setVideo(dataSubObject.getString("video"));
            mVideoToutiaoBean.setVideo_duration(dataSubObject.getString("video_duration"));
            mVideoToutiaoBean.setCreatetime(dataSubObject.getString("createtime"));
            mVideoToutiaoBean.setVideo_read_num(dataSubObject.getString("video_read_num"));
            mVideoToutiaoBean.setVideo_img(dataSubObject.getString("video_img"));
            mVideoToutiaoBean.setVideo_note(dataSubObject.getString("video_note"));

            mVideoToutiaoBean.setVideo_content(dataSubObject.getString("video_content"));
            mVideoToutiaoBean.setIsCollect(dataSubObject.getString("isCollect"));
            mVideoToutiaoBean.setShareUrl(dataSubObject.getString("shareUrl"));
            mVideoToutiaoBeanList.add(mVideoToutiaoBean);
        }
        return mVideoToutiaoBeanList;
    }

    // 首页新内容实到列表
    public static List<IndexShidaoBean> getIndexShidaoList(JSONArray array) {
        // Maps each entry of a caller-supplied array. learn_status is the only field converted to
        // a number.
        List<IndexShidaoBean> list = new ArrayList<>();

        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject objectSub = array.getJSONObject(i);
            IndexShidaoBean indexShidaoBean = new IndexShidaoBean();
            indexShidaoBean.setA_id(objectSub.getString("a_id"));

            indexShidaoBean.setA_title(objectSub.getString("a_title"));
            indexShidaoBean.setA_pic(objectSub.getString("a_pic"));
            indexShidaoBean.setFj_drss(objectSub.getString("fj_drss"));

            // The server key is "long"; its setter is setLongX because long is a reserved word in
            // Java.
            indexShidaoBean.setLongX(objectSub.getString("long"));
            indexShidaoBean.setSize(objectSub.getString("size"));
            indexShidaoBean.setLearn_num(objectSub.getString("learn_num"));
            indexShidaoBean.setCreatetime(objectSub.getString("createtime"));
            // getInteger turns a value such as "2" into 2 and an absent key into null. Text that
            // is not a number makes fastjson throw.
            indexShidaoBean.setLearn_status(objectSub.getInteger("learn_status"));
            indexShidaoBean.setReckontime(objectSub.getString("reckontime"));
            indexShidaoBean.setIs_collect(objectSub.getString("is_collect"));
            indexShidaoBean.setWeburl(objectSub.getString("weburl"));
            indexShidaoBean.setSmall_pic(objectSub.getString("small_pic"));
            indexShidaoBean.setShare_weburl(objectSub.getString("share_weburl"));
            list.add(indexShidaoBean);
        }
        return list;

    }

    // 首页新内容最新课程list
    public static List<IndexNewClassBean> getIndexNewClassList(JSONArray array) {
        // The New-class, Xuexifang, Chuantou and Tuijian readers share one key layout, so each
        // bean gets the same fields; only the Tuijian one also reads a_note.
        List<IndexNewClassBean> list = new ArrayList<>();

        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject objectSub = array.getJSONObject(i);
            IndexNewClassBean indexNewClassBean = new IndexNewClassBean();
            indexNewClassBean.setA_id(objectSub.getString("a_id"));

            indexNewClassBean.setTeacher_id(objectSub.getString("teacher_id"));
            indexNewClassBean.setTeacher_name(objectSub.getString("teacher_name"));
            indexNewClassBean.setTeacher_zhiwei(objectSub.getString("teacher_zhiwei"));

            indexNewClassBean.setCids(objectSub.getString("cids"));
            indexNewClassBean.setLeixing(objectSub.getString("leixing"));
            indexNewClassBean.setType_lx(objectSub.getString("type_lx"));
            indexNewClassBean.setA_title(objectSub.getString("a_title"));
            indexNewClassBean.setA_pic(objectSub.getString("a_pic"));

            indexNewClassBean.setBig_pic(objectSub.getString("big_pic"));
            indexNewClassBean.setRead_num(objectSub.getString("read_num"));
            indexNewClassBean.setBuy_price(objectSub.getString("buy_price"));
            indexNewClassBean.setIs_shareweixin(objectSub.getString("is_shareweixin"));
            indexNewClassBean.setOnly_buy(objectSub.getString("only_buy"));
            indexNewClassBean.setKc_total(objectSub.getString("kc_total"));
            indexNewClassBean.setTag(objectSub.getString("tag"));

            indexNewClassBean.setFj_drss(objectSub.getString("fj_drss"));
            indexNewClassBean.setUnlock(objectSub.getString("unlock"));
            indexNewClassBean.setIf_buy(objectSub.getString("if_buy"));
            indexNewClassBean.setWeburl(objectSub.getString("weburl"));
            indexNewClassBean.setShare_weburl(objectSub.getString("share_weburl"));
            list.add(indexNewClassBean);
        }
        return list;
    }

    // 首页新内容学习方
    public static List<IndexXuexifangBean> getIndexXuexifangList(JSONArray array) {
        // Same key layout as getIndexNewClassList, stored in IndexXuexifangBean.
        List<IndexXuexifangBean> list = new ArrayList<>();

        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject objectSub = array.getJSONObject(i);
            IndexXuexifangBean indexXuexifangBean = new IndexXuexifangBean();
            indexXuexifangBean.setA_id(objectSub.getString("a_id"));

            indexXuexifangBean.setTeacher_id(objectSub.getString("teacher_id"));
            indexXuexifangBean.setTeacher_name(objectSub.getString("teacher_name"));
            indexXuexifangBean.setTeacher_zhiwei(objectSub.getString("teacher_zhiwei"));

            indexXuexifangBean.setCids(objectSub.getString("cids"));
            indexXuexifangBean.setLeixing(objectSub.getString("leixing"));
            indexXuexifangBean.setType_lx(objectSub.getString("type_lx"));
            indexXuexifangBean.setA_title(objectSub.getString("a_title"));
            indexXuexifangBean.setA_pic(objectSub.getString("a_pic"));

            indexXuexifangBean.setBig_pic(objectSub.getString("big_pic"));
            indexXuexifangBean.setRead_num(objectSub.getString("read_num"));
            indexXuexifangBean.setBuy_price(objectSub.getString("buy_price"));
            indexXuexifangBean.setIs_shareweixin(objectSub.getString("is_shareweixin"));
            indexXuexifangBean.setOnly_buy(objectSub.getString("only_buy"));
            indexXuexifangBean.setKc_total(objectSub.getString("kc_total"));
            indexXuexifangBean.setTag(objectSub.getString("tag"));

            indexXuexifangBean.setFj_drss(objectSub.getString("fj_drss"));
            indexXuexifangBean.setUnlock(objectSub.getString("unlock"));
            indexXuexifangBean.setIf_buy(objectSub.getString("if_buy"));
            indexXuexifangBean.setWeburl(objectSub.getString("weburl"));
            indexXuexifangBean.setShare_weburl(objectSub.getString("share_weburl"));
            list.add(indexXuexifangBean);
        }
        return list;
    }

    // 首页新内容穿透世界
    public static List<IndexChuantouBean> getIndexChuantouList(JSONArray array) {
        // Same key layout again, stored in IndexChuantouBean.
        List<IndexChuantouBean> list = new ArrayList<>();

        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject objectSub = array.getJSONObject(i);
            IndexChuantouBean indexChuantouBean = new IndexChuantouBean();
            indexChuantouBean.setA_id(objectSub.getString("a_id"));

            indexChuantouBean.setTeacher_id(objectSub.getString("teacher_id"));
            indexChuantouBean.setTeacher_name(objectSub.getString("teacher_name"));
            indexChuantouBean.setTeacher_zhiwei(objectSub.getString("teacher_zhiwei"));

            indexChuantouBean.setCids(objectSub.getString("cids"));
            indexChuantouBean.setLeixing(objectSub.getString("leixing"));
            indexChuantouBean.setType_lx(objectSub.getString("type_lx"));
            indexChuantouBean.setA_title(objectSub.getString("a_title"));
            indexChuantouBean.setA_pic(objectSub.getString("a_pic"));

            indexChuantouBean.setBig_pic(objectSub.getString("big_pic"));
            indexChuantouBean.setRead_num(objectSub.getString("read_num"));
            indexChuantouBean.setBuy_price(objectSub.getString("buy_price"));
            indexChuantouBean.setIs_shareweixin(objectSub.getString("is_shareweixin"));
            indexChuantouBean.setOnly_buy(objectSub.getString("only_buy"));
            indexChuantouBean.setKc_total(objectSub.getString("kc_total"));
            indexChuantouBean.setTag(objectSub.getString("tag"));

            indexChuantouBean.setFj_drss(objectSub.getString("fj_drss"));
            indexChuantouBean.setUnlock(objectSub.getString("unlock"));
            indexChuantouBean.setIf_buy(objectSub.getString("if_buy"));
            indexChuantouBean.setWeburl(objectSub.getString("weburl"));
            indexChuantouBean.setShare_weburl(objectSub.getString("share_weburl"));
            list.add(indexChuantouBean);
        }
        return list;
    }

    // 首页推荐
    public static List<IndexTuijianBean> getIndexTuijianList(JSONArray array) {
        // Same key layout plus a_note, which the three similar readers above leave out.
        List<IndexTuijianBean> list = new ArrayList<>();

        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject objectSub = array.getJSONObject(i);
            IndexTuijianBean indexTuijianBean = new IndexTuijianBean();
            indexTuijianBean.setA_id(objectSub.getString("a_id"));

            indexTuijianBean.setTeacher_id(objectSub.getString("teacher_id"));
            indexTuijianBean.setTeacher_name(objectSub.getString("teacher_name"));
            indexTuijianBean.setTeacher_zhiwei(objectSub.getString("teacher_zhiwei"));

            indexTuijianBean.setCids(objectSub.getString("cids"));
            indexTuijianBean.setLeixing(objectSub.getString("leixing"));
            indexTuijianBean.setType_lx(objectSub.getString("type_lx"));
            indexTuijianBean.setA_title(objectSub.getString("a_title"));
            indexTuijianBean.setA_pic(objectSub.getString("a_pic"));

            indexTuijianBean.setBig_pic(objectSub.getString("big_pic"));
            indexTuijianBean.setRead_num(objectSub.getString("read_num"));
            indexTuijianBean.setBuy_price(objectSub.getString("buy_price"));
            indexTuijianBean.setIs_shareweixin(objectSub.getString("is_shareweixin"));
            indexTuijianBean.setOnly_buy(objectSub.getString("only_buy"));
            indexTuijianBean.setKc_total(objectSub.getString("kc_total"));
            indexTuijianBean.setTag(objectSub.getString("tag"));

            indexTuijianBean.setFj_drss(objectSub.getString("fj_drss"));
            indexTuijianBean.setUnlock(objectSub.getString("unlock"));
            indexTuijianBean.setIf_buy(objectSub.getString("if_buy"));
            indexTuijianBean.setWeburl(objectSub.getString("weburl"));
            indexTuijianBean.setShare_weburl(objectSub.getString("share_weburl"));
            indexTuijianBean.setA_note(objectSub.getString("a_note"));
            list.add(indexTuijianBean);
        }
        return list;
    }

    // 首页的搜索
    public static List<HomeSearchResultBean> getHomeSearchResultList(JSONArray array) {
        // Mixed search results share one layout, and leixing and class_title are kept so a caller
        // can tell kinds apart. kc_total is read twice; the second read stores the same value.
        List<HomeSearchResultBean> list = new ArrayList<>();
        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject objectSub = array.getJSONObject(i);
            HomeSearchResultBean homeSearchResultBean = new HomeSearchResultBean();
            homeSearchResultBean.setA_id(objectSub.getString("a_id"));

            homeSearchResultBean.setTeacher_id(objectSub.getString("teacher_id"));
            homeSearchResultBean.setTeacher_name(objectSub.getString("teacher_name"));
            homeSearchResultBean.setTeacher_zhiwei(objectSub.getString("teacher_zhiwei"));

            homeSearchResultBean.setCids(objectSub.getString("cids"));
            homeSearchResultBean.setType_lx(objectSub.getString("type_lx"));
            homeSearchResultBean.setA_title(objectSub.getString("a_title"));
            homeSearchResultBean.setA_pic(objectSub.getString("a_pic"));

            homeSearchResultBean.setBig_pic(objectSub.getString("big_pic"));
            homeSearchResultBean.setRead_num(objectSub.getString("read_num"));
            homeSearchResultBean.setBuy_price(objectSub.getString("buy_price"));
            homeSearchResultBean.setIs_shareweixin(objectSub.getString("is_shareweixin"));
            homeSearchResultBean.setOnly_buy(objectSub.getString("only_buy"));
            homeSearchResultBean.setKc_total(objectSub.getString("kc_total"));
            homeSearchResultBean.setTag(objectSub.getString("tag"));

            homeSearchResultBean.setLeixing(objectSub.getString("leixing"));
            homeSearchResultBean.setClass_title(objectSub.getString("class_title"));
            homeSearchResultBean.setFj_drss(objectSub.getString("fj_drss"));
            homeSearchResultBean.setUnlock(objectSub.getString("unlock"));
            homeSearchResultBean.setIf_buy(objectSub.getString("if_buy"));
            homeSearchResultBean.setWeburl(objectSub.getString("weburl"));
            homeSearchResultBean.setShare_weburl(objectSub.getString("share_weburl"));
            homeSearchResultBean.setKc_total(objectSub.getString("kc_total"));
            list.add(homeSearchResultBean);
        }
        return list;
    }

    // 首页最需学-最新上传-最热点播
    public static List<ModuleThreeBean> getModuleThreeList(JSONArray array) {
        // Most fields stay text, but if_buy and file_type go through getInteger. "1" becomes 1, an
        // absent key gives null, and non-numeric text makes fastjson throw.
        List<ModuleThreeBean> list = new ArrayList<>();
        int size = 0;
        if (array != null) {
            size = array.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject objectSub = array.getJSONObject(i);
            ModuleThreeBean moduleThreeBean = new ModuleThreeBean();
            moduleThreeBean.setA_id(objectSub.getString("a_id"));
            moduleThreeBean.setTeacher_id(objectSub.getString("teacher_id"));

            moduleThreeBean.setTeacher_name(objectSub.getString("teacher_name"));
            moduleThreeBean.setTeacher_zhiwei(objectSub.getString("teacher_zhiwei"));
            moduleThreeBean.setCids(objectSub.getString("cids"));
            moduleThreeBean.setLeixing(objectSub.getString("leixing"));
            moduleThreeBean.setType_lx(objectSub.getString("type_lx"));
            moduleThreeBean.setA_title(objectSub.getString("a_title"));
            moduleThreeBean.setA_pic(objectSub.getString("a_pic"));
            moduleThreeBean.setRead_num(objectSub.getString("read_num"));
            moduleThreeBean.setBuy_price(objectSub.getString("buy_price"));

            moduleThreeBean.setIs_shareweixin(objectSub.getString("is_shareweixin"));
            moduleThreeBean.setOnly_buy(objectSub.getString("only_buy"));
            moduleThreeBean.setTag(objectSub.getString("tag"));
            moduleThreeBean.setFj_drss(objectSub.getString("fj_drss"));
            moduleThreeBean.setUnlock(objectSub.getString("unlock"));
            moduleThreeBean.setIf_buy(objectSub.getInteger("if_buy"));
            moduleThreeBean.setShare_weburl(objectSub.getString("share_weburl"));

            moduleThreeBean.setShoucang_num(objectSub.getString("shoucang_num"));
            moduleThreeBean.setCreatetime(objectSub.getString("createtime"));
            moduleThreeBean.setClass_title(objectSub.getString("class_title"));
            moduleThreeBean.setFile_type(objectSub.getInteger("file_type"));

            moduleThreeBean.setKc_total(objectSub.getString("kc_total"));
            moduleThreeBean.setA_note(objectSub.getString("a_note"));


            list.add(moduleThreeBean);
        }
        return list;
    }



    // 获取直播新列表
    public static List<LiveListBean> getLiveListNew(JSONArray dataArray) {
        // Unlike the older live readers, this one copies room_id and playback as well as trial.
        // if_shoucang is read twice, and the second read stores the same value.
        List<LiveListBean> list = new ArrayList<>();
        int size = 0;
        if (dataArray != null) {
            size = dataArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject dataSubObject = dataArray.getJSONObject(i);
            LiveListBean liveListBean = new LiveListBean();

            liveListBean.setA_id(dataSubObject.getString("a_id"));
            liveListBean.setA_title(dataSubObject.getString("a_title"));
            liveListBean.setTeacher_id(dataSubObject.getString("teacher_id"));
            liveListBean.setTeacher_name(dataSubObject.getString("teacher_name"));
            liveListBean.setTeacher_zhiwei(dataSubObject.getString("teacher_zhiwei"));

            liveListBean.setPeixun_id(dataSubObject.getString("peixun_id"));
            liveListBean.setA_pic(dataSubObject.getString("a_pic"));
            liveListBean.setRoom_id(dataSubObject.getString("room_id"));
            liveListBean.setBig_pic(dataSubObject.getString("big_pic"));
            liveListBean.setBuy_price(dataSubObject.getString("buy_price"));
            liveListBean.setKai_time(dataSubObject.getString("kai_time"));
            liveListBean.setEnd_time(dataSubObject.getString("end_time"));
            liveListBean.setRead_num(dataSubObject.getString("read_num"));
            liveListBean.setYuyue_num(dataSubObject.getString("yuyue_num"));
            liveListBean.setKeywords(dataSubObject.getString("keywords"));
            liveListBean.setShoucang_num(dataSubObject.getString("shoucang_num"));
            liveListBean.setCreatetime(dataSubObject.getString("createtime"));
            liveListBean.setOnly_buy(dataSubObject.getString("only_buy"));

            liveListBean.setIs_shareweixin(dataSubObject.getString("is_shareweixin"));
            liveListBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            liveListBean.setKc_fujian(dataSubObject.getString("kc_fujian"));
            liveListBean.setMulu_fujian(dataSubObject.getString("mulu_fujian"));
            liveListBean.setIf_buy(dataSubObject.getString("if_buy"));
            liveListBean.setZb_state(dataSubObject.getString("zb_state"));
            liveListBean.setZb_statems(dataSubObject.getString("zb_statems"));
            liveListBean.setIf_shoucang(dataSubObject.getString("if_shoucang"));
            liveListBean.setIf_yuyue(dataSubObject.getString("if_yuyue"));
            liveListBean.setUnlock(dataSubObject.getString("unlock"));
            liveListBean.setPeixun_weburl(dataSubObject.getString("peixun_weburl"));

            liveListBean.setTime_span(dataSubObject.getString("time_span"));
            liveListBean.setKai_strtotime(dataSubObject.getString("kai_strtotime"));
            liveListBean.setKc_total(dataSubObject.getString("kc_total"));
            liveListBean.setTrial(dataSubObject.getString("trial"));
            liveListBean.setPlayback(dataSubObject.getString("playback"));

            list.add(liveListBean);

        }
        return list;
    }

    /**
     * Maps course resources from a caller-supplied array. sort and type stay text, so any ordering
     * by sort is left to the caller.
     */
    public static List<KcResourceBean> getKCResourceList(JSONArray jsonArray) {
        List<KcResourceBean> mKcResourceBeanList = new ArrayList<>();
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.size();
        }
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            KcResourceBean mKcResourceBean = new KcResourceBean();
            mKcResourceBean.setDoc_id(jsonObject.getString("doc_id"));
            mKcResourceBean.setTitle(jsonObject.getString("title"));
            mKcResourceBean.setSort(jsonObject.getString("sort"));
            mKcResourceBean.setType(jsonObject.getString("type"));
            mKcResourceBean.setA_id(jsonObject.getString("a_id"));
            mKcResourceBean.setDoc_url(jsonObject.getString("doc_url"));
            mKcResourceBean.setFile_name(jsonObject.getString("file_name"));

            mKcResourceBeanList.add(mKcResourceBean);
        }

        return mKcResourceBeanList;
    }
}
