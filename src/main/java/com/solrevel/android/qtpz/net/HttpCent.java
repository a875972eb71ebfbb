/*
 * Builds one RequestParams per server endpoint, with each path joined to BaseApi's base path, and
 * posts it through HttpService together with the caller's DataCallBack and requestType, which is
 * handed back to dataBack unchanged. Callers get the single shared instance from getInstance,
 * which also stores the context used for the loading dialog; that context is static and is
 * replaced on every call. The last argument to post chooses whether the dialog appears, and every
 * paged list request passes false. Requests made for the signed-in user read its id from
 * PreferencesHelper when the method runs, not when the instance is created.
 */
package com.solrevel.android.qtpz.net;

import android.content.Context;

import com.solrevel.android.qtpz.base.BaseApi;
import com.solrevel.android.qtpz.myInterface.DataCallBack;
import com.solrevel.android.qtpz.utils.Debug;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.PreferencesHelper;

import java.io.File;

import org.xutils.http.RequestParams;

public class HttpCent extends BaseApi {

    /**
     * Shared by every request method for the loading dialog; holds whichever context the latest
     * getInstance call passed.
     */
    private static Context context;
    /**
     * Sent as the platform parameter only by the home, more-goods, more-merchant, merchant-info
     * and product-type-list requests.
     */
    private static final String PLATFORM = "kuailegou";

    public static HttpCent getInstance(Context context) {
        // Assigned before and outside the lock, so even after the instance exists, a later
        // caller's context replaces the earlier one.
        HttpCent.context = context;
        // Creation happens inside the class lock, so concurrent first calls still build only one
        // instance.
        synchronized (HttpCent.class) {
            if (httpCent == null) {
                httpCent = new HttpCent();
            }
        }
        return httpCent;
    }

    /**
     * Private so getInstance is the only way to get an instance.
     */
    private HttpCent() {
        //Empty
    }

    /**
     * volatile so a thread that reads it after another thread has created it sees the finished
     * object.
     */
    private static volatile HttpCent httpCent;


    /**
     * 获取验证码
     */
    public void getSms(String phone, DataCallBack back, int requestType) {
        // Only the phone is sent, as userPhone, and the dialog is shown while the code is
        // requested.
        RequestParams params = new RequestParams(getBase_path("/web/user/getSms"));
        params.addParameter("userPhone", phone);
        HttpService.post(params, back, requestType, context, true);
    }

    /***
     * 登录
     */
    public void login(String userPhone, String passWard, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/user/login"));
        // The account goes through addParameter and the password through addBodyParameter, so the
        // password is always a body field.
        params.addParameter("accountName", userPhone);
        params.addBodyParameter("passWord", passWard);
        HttpService.post(params, back, requestType, context, true);
    }

    /***
     * 注册
     */
    public void register(String userPhone, String passWard, DataCallBack back, int requestType) {
        // Sends the same fields as login, accountName and passWord, to the register path.
        RequestParams params = new RequestParams(getBase_path("/web/user/passwordRegister"));
        params.addParameter("accountName", userPhone);
        params.addBodyParameter("passWord", passWard);
        HttpService.post(params, back, requestType, context, true);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/user/getUserInformation"));
        params.addParameter("userId", userId);
        HttpService.post(params, back, requestType, context, true);
    }

    /**
     * 更新个人资料
     */
    public void upDateUserInfo(String userId, String userName, String userPhone, String headImg, String invitationCode, DataCallBack back, int requestType) {
        // headImg goes out under the key headerUrl, the same key upUserhead uses.
        RequestParams params = new RequestParams(getBase_path("/web/user/getUserInformation"));
        params.addParameter("userId", userId);
        params.addParameter("userName", userName);
        params.addParameter("userPhone", userPhone);
        params.addParameter("headerUrl", headImg);
        params.addParameter("invitationCode", invitationCode);
        HttpService.post(params, back, requestType, context, true);
    }


    public void upUserhead(String userId, String headImg, DataCallBack back, int requestType) {
        // Sends only the user id and the new header URL, so no other profile fields are part of
        // this request.
        RequestParams params = new RequestParams(getBase_path("/web/user/getUserInformation"));
        params.addParameter("userId", userId);
        params.addParameter("headerUrl", headImg);
        HttpService.post(params, back, requestType, context, true);
    }


    public void loadImage(String filePath, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/user/upload"));
        params.addParameter("imgsType", "string");
        // Multipart is switched on so the File below is sent as a file part named files, with
        // imgsType alongside as a plain field.
        params.setMultipart(true);
        params.addBodyParameter("files", new File(filePath), "multipart/form-data");
        HttpService.post(params, back, requestType, context, true);
    }


    /**
     * 获取资讯列表
     */
    public void requestNewsList(int currentPage, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/information/getInformationList"));
        // The user id is read on each call, so every page request carries whoever is stored when
        // that page is asked for.
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        params.addParameter("currentPage", currentPage);
        // The page size here is the string 15; the other paged calls pass the int 15, and the
        // more-goods list uses 10.
        params.addParameter("pageSize", "15");
        HttpService.post(params, back, requestType, context, false);
    }


    /**
     * 获取某条资讯内容
     */
    public void requestNewsContent(String informationId, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/information/getInformationById"));
        params.addParameter("informationId", informationId);
        HttpService.post(params, back, requestType, context, true);
    }


    /**
     * 获取商城首页数据
     */
    public void requestHomeData(String searchName, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/index"));
        params.addParameter("platform", PLATFORM);
        params.addParameter("searchName", searchName);
        HttpService.post(params, back, requestType, context, true);
    }

    /***
     * 请求更多商品
     */
    public void requestMoreGoods(String searchName, int currentPage, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getMoreProduct"));
        params.addParameter("platform", PLATFORM);
        params.addParameter("searchName", searchName);
        params.addParameter("currentPage", currentPage);
        // Ten per page, unlike the 15 used by the other paged calls.
        params.addParameter("pageSize", 10);
        HttpService.post(params, back, requestType, context, false);
    }

    public void requestMoreMerchant(String searchName, int currentPage, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getMoreMerchant"));
        params.addParameter("platform", PLATFORM);
        params.addParameter("searchName", searchName);
        params.addParameter("currentPage", currentPage);
        params.addParameter("pageSize", 15);
        HttpService.post(params, back, requestType, context, false);
    }

    /**
     * 获取商户信息
     */
    public void requestMerchantInfo(String merchantId, int type, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getMerchantInformation"));
        params.addParameter("merchantId", merchantId);
        params.addParameter("platform", PLATFORM);
        // type is forwarded exactly as the caller gives it.
        params.addParameter("type", type);
        HttpService.post(params, back, requestType, context, true);
    }

    /**
     * 获取商品分类列表
     */
    public void requestProductTypeList(DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getProductTypeList"));
        params.addParameter("platform", PLATFORM);
        // Sends only the platform, and no dialog is shown, as with the paged list calls.
        HttpService.post(params, back, requestType, context, false);
    }

    /**
     * 按分类获取商品列表
     */
    public void requestProductByTypeId(String productTypeId, String searchName, int currentPage, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getProductByTypeId"));
        // Unlike the other product lists, this one sends no platform value.
        params.addParameter("productTypeId", productTypeId);
        params.addParameter("searchName", searchName);
        params.addParameter("currentPage", currentPage);
        params.addParameter("pageSize", 15);
        HttpService.post(params, back, requestType, context, false);
    }


    /**
     * 获取商品信息
     */
    public void requestProductInfo(String productId, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getProductInformation"));
        params.addParameter("productId", productId);
        // Adds the stored user's id alongside the product id.
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        HttpService.post(params, back, requestType, context, true);
    }


    /**
     * 增加商品到收藏夹
     */
    public void addProductToCollect(String productId, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/addProductCollection"));
        params.addParameter("productId", productId);
        // The user id is read at call time, not passed in by the caller.
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        HttpService.post(params, back, requestType, context, true);
    }

    /**
     * 获取商品收藏列表
     */
    public void requestCollectList(int currentPage, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getProductCollectionList"));
        params.addParameter("currentPage", currentPage);
        params.addParameter("pageSize", 15);
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        HttpService.post(params, back, requestType, context, false);
    }

    /***
     * 删除收藏夹商品信息
     */
    public void deleteCollect(String collectionId, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/deleteProductCollection"));
        // Deletion is keyed by collectionId alone, with no product or user id sent.
        params.addParameter("collectionId", collectionId);
        HttpService.post(params, back, requestType, context, true);
    }

    /***
     * 查询商户的所有商品
     */
    public void requestAllProductByShop(String merchantId, int currentPage, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getAllMerchantProduct"));
        params.addParameter("currentPage", currentPage);
        params.addParameter("pageSize", 15);
        params.addParameter("merchantId", merchantId);
        HttpService.post(params, back, requestType, context, false);
    }


    /***
     * 更改登录密码
     */
    public void changeLoginPassword(String oldPassword, String newPassword, DataCallBack back, int requstType) {
        RequestParams params = new RequestParams(getBase_path("/web/user/updatePassWord"));
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        // The new password goes out as passWord and the old one as oldPassWord; the user id comes
        // from stored preferences, and no dialog is shown.
        params.addParameter("passWord", newPassword);
        params.addParameter("oldPassWord", oldPassword);
        HttpService.post(params, back, requstType, context, false);
    }

    /**
     * 添加商品到购物车
     */
    public void addGoodsToCar(String productId, String productSpecification, String price, int buySum, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/addShoppingCart"));
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        params.addParameter("productId", productId);
        params.addParameter("productSpecification", productSpecification);
        // price is a string and buySum an int, both forwarded unchanged.
        params.addParameter("price", price);
        params.addParameter("buySum", buySum);
        HttpService.post(params, back, requestType, context, false);
    }

    /***
     * 获取购物车内容
     */
    public void getShopCarList(int currentPage, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getShopingCardList"));
        params.addParameter("currentPage", currentPage);
        params.addParameter("pageSize", 15);
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        HttpService.post(params, back, requestType, context, false);
    }


    /**
     * 删除购物车的商品
     */
    public void deleteShopCarGoods(String cartIds, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/deleteShoppingCard"));
        // cartIds is sent as a single shoppingCardIds value, so any list of ids must already be
        // joined by the caller; the params are logged before posting.
        params.addParameter("shoppingCardIds", cartIds);
        Debug.logI("参数", "内容：" + params);
        HttpService.post(params, back, requestType, context, true);
    }

    /***
     * 创建订单
     */
    public void creatOrder(String productId, String productSpecification, String price, int buySum, String merchantId, DataCallBack back, int requestType) {
        // Carries the same fields as addGoodsToCar plus merchantId, and shows the dialog where
        // addGoodsToCar does not.
        RequestParams params = new RequestParams(getBase_path("/web/product/addShoppingCart"));
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        params.addParameter("productId", productId);
        params.addParameter("productSpecification", productSpecification);
        params.addParameter("price", price);
        params.addParameter("buySum", buySum);
        params.addParameter("merchantId", merchantId);
        HttpService.post(params, back, requestType, context, true);
    }

    /**
     * 查询所有的订单
     */
    public void getOrderList(int currentPage, int type, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getUserOrders"));
        params.addParameter("currentPage", currentPage);
        params.addParameter("pageSize", 15);
        // type is forwarded with the page request exactly as the caller gives it.
        params.addParameter("type", type);
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        HttpService.post(params, back, requestType, context, false);
    }


    /**
     * 添加地址
     */
    public void addAddress(String id, int isMain, String address, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/addUserAddress"));
        params.addParameter("id", id);
        // isMain is sent as an int and id as given, along with the stored user id.
        params.addParameter("isMain", isMain);
        params.addParameter("address", address);
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        HttpService.post(params, back, requestType, context, false);
    }

    /***
     * 获取地址
     */
    public void getAddressList(DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/getUserAddressList"));
        params.addParameter("userId", PreferencesHelper.getInstance().getUserInfo().getId());
        HttpService.post(params, back, requestType, context, false);
    }

    /***
     * 删除地址
     */
    public void deleteAddress(String addressId, DataCallBack back, int requestType) {
        RequestParams params = new RequestParams(getBase_path("/web/product/deleteUserAddress"));
        // Only the address id is sent; no user id is attached.
        params.addParameter("addressId", addressId);
        HttpService.post(params, back, requestType, context, false);
    }

}
