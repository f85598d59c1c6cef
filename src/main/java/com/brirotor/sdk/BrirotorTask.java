/*
 * Sends payment, cashier, order-query and refund requests to a remote service and hands each
 * result back through an Android Handler. The static isSandbox flag picks the sandbox or
 * production endpoint for every request, and the static handler is shared by all instances. pay
 * and payByCashier post on an AsyncTask worker, while query and refund post on whichever thread
 * calls them. Each of these four paths builds a form body from its request, posts it with
 * HttpClient, and fills a response from the JSON reply or the caught exception. It then sends that
 * response as message.obj with a what code naming the operation; cashier instead opens
 * BrirotorPaymentActivity for a result.
 */
package com.brirotor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.brirotor.sdk.common.utils.HttpClient;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * 指令发送
 */
public class BrirotorTask {

    private static final String PRODUCT_QUERY_ORDER = "https://open.brirotor.com/masapi/orderQuery.htm";
    private static final String PRODUCT_REFUND = "https://open.brirotor.com/masapi/refund.htm";
    private static final String PRODUCT_PAY = "https://open.brirotor.com/masapi/receiveMerchantOrder.htm";
    private static final String SANDBOX_QUERY_ORDER = "https://open-sandbox.brirotor.com/masapi/orderQuery.htm";
    private static final String SANDBOX_REFUND = "https://open-sandbox.brirotor.com/masapi/refund.htm";
    private static final String SANDBOX_PAY = "https://open-sandbox.brirotor.com/masapi/receiveMerchantOrder.htm";
    public static final String PAYMENTRESPONSE = "paymentResponse";
    /**
     * Request code that cashier passes to startActivityForResult, so the calling activity can
     * recognise the result in onActivityResult.
     */
    public static final int REQUESTCODE = 101;
    /**
     * These are the what codes put on each Message so one Handler can tell which operation a
     * response belongs to.
     */
    public static final int PAYMENT = 100;
    public static final int PAYMENT_BY_CASHIER = 70;
    public static final int PAYMENT_ORDER_QUERY = 101;
    public static final int REFUND = 110;


    /**
     * Only cashier uses the activity; the Handler-only constructor leaves it null, so cashier
     * needs an instance built with an Activity.
     */
    private Activity activity;
    /**
     * Read each time a request is sent, so changing it affects every later request, including
     * tasks that have not yet reached doInBackground.
     */
    public static boolean isSandbox = false;
    /**
     * Static, so each constructor that takes a Handler replaces the receiver for every instance
     * and every pending task; while it is null, responses are built but never delivered.
     */
    private static Handler handler = null;


    /**
     * Leaves the shared handler as it was, so results still go to whichever Handler was set last.
     */
    BrirotorTask(Activity activity){
        this.activity = activity;
    }

    public BrirotorTask(Handler handler) {
        BrirotorTask.handler = handler;
    }

    public BrirotorTask(Activity activity, Handler handler) {
        this.activity = activity;
        BrirotorTask.handler = handler;
    }

    /**
     * The request travels through the static BrirotorBasicActivity.paymentRequest field, not the
     * Intent, so the activity sees whichever request was set most recently.
     */
    public void cashier(BrirotorPaymentRequest brirotorPaymentRequest){
        BrirotorBasicActivity.paymentRequest = brirotorPaymentRequest;
        Intent intent = new Intent();
        intent.setClass( activity , BrirotorPaymentActivity.class);
        activity.startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * Returns at once; the response arrives later as a PAYMENT message on the handler.
     */
    public void pay(BrirotorPaymentRequest brirotorPaymentRequest){
        new MyTaskApiPay().execute(brirotorPaymentRequest);
    }

    public void payByCashier(BrirotorPaymentRequest brirotorPaymentRequest){
        new MyTaskCashierPay().execute(brirotorPaymentRequest);
    }

    /**
     * Runs the HTTP post on the calling thread and blocks until it finishes or fails.
     */
    public void query(BrirotorOrderQueryRequest brirotorOrderQueryRequest){
        BrirotorOrderQueryResponse brirotorOrderQueryResponse = new BrirotorOrderQueryResponse(brirotorOrderQueryRequest);
        String url;
        try {
            url = isSandbox ? SANDBOX_QUERY_ORDER : PRODUCT_QUERY_ORDER;
            String formBody = brirotorOrderQueryRequest.build();
            JSONObject jsonObjectResp = HttpClient.getInstance().post(url, formBody);
            brirotorOrderQueryResponse.build(jsonObjectResp);
        } catch (KeyManagementException | NoSuchAlgorithmException | IOException e) {
            brirotorOrderQueryResponse.setErrCode("10000");
            brirotorOrderQueryResponse.setErrMsg(e.getMessage());
        } catch (Exception e) {
            brirotorOrderQueryResponse.setErrCode("10000");
            brirotorOrderQueryResponse.setErrMsg(e.getMessage());
        }

        // The message is sent whether the call succeeded or failed, so the receiver must check the
        // response's error fields.
        if (handler != null) {
            Message message = new Message();
            message.what = PAYMENT_ORDER_QUERY;
            message.obj = brirotorOrderQueryResponse;
            handler.sendMessage(message);
        }

    }

    /**
     * Same flow as query, but with the refund endpoint and the REFUND what code.
     */
    public void refund(BrirotorRefundRequest brirotorRefundRequest) {
        BrirotorRefundResponse brirotorRefundResponse = new BrirotorRefundResponse(brirotorRefundRequest);
        String url;
        try {
            url = isSandbox ? SANDBOX_REFUND : PRODUCT_REFUND;
            String formBody = brirotorRefundRequest.build();
            JSONObject jsonObjectResp = HttpClient.getInstance().post(url, formBody);
            brirotorRefundResponse.build(jsonObjectResp);
        }  catch (KeyManagementException | NoSuchAlgorithmException | IOException e) {
            brirotorRefundResponse.setErrCode("10000");
            brirotorRefundResponse.setErrMsg(e.getMessage());
        } catch (Exception e) {
            brirotorRefundResponse.setErrCode("10000");
            brirotorRefundResponse.setErrMsg(e.getMessage());
        }

        if (handler != null) {
            Message message = new Message();
            message.what = REFUND;
            message.obj = brirotorRefundResponse;
            handler.sendMessage(message);
        }
    }

    /**
     * Static nested class, so it reads the outer static isSandbox and handler rather than any
     * instance's fields; it returns null because the result travels through the Handler, not
     * onPostExecute.
     */
    private static class MyTaskApiPay extends AsyncTask<BrirotorPaymentRequest , Integer, String> {

        @Override
        protected String doInBackground(BrirotorPaymentRequest... brirotorPaymentRequestArray) {
            // Only the first request is used; any extra ones passed to execute are ignored.
            BrirotorPaymentRequest brirotorPaymentRequest = brirotorPaymentRequestArray[0];
            BrirotorPaymentResponse brirotorPaymentResponse = new BrirotorPaymentResponse(brirotorPaymentRequest);
            String url;
            try {
                url = isSandbox ? SANDBOX_PAY : PRODUCT_PAY;
                String formBody = brirotorPaymentRequest.build();
                JSONObject jsonObjectResp = HttpClient.getInstance().post(url, formBody);
                brirotorPaymentResponse.build(jsonObjectResp);
            } catch (KeyManagementException | NoSuchAlgorithmException | IOException e) {
                // Payment failures also set result code "11", in addition to the error fields that
                // query and refund set.
                brirotorPaymentResponse.setResultCode("11");
                brirotorPaymentResponse.setErrCode("10000");
                brirotorPaymentResponse.setErrMsg(e.getMessage());
            } catch (Exception e) {
                brirotorPaymentResponse.setResultCode("11");
                brirotorPaymentResponse.setErrCode("10000");
                brirotorPaymentResponse.setErrMsg(e.getMessage());
            }

            // Sending from the worker thread is how the response reaches the thread that owns the
            // Handler.
            if (handler != null) {
                Message message = new Message();
                message.what = PAYMENT;
                message.obj = brirotorPaymentResponse;
                handler.sendMessage(message);
            }

            return null;
        }
    }

    /**
     * Identical to MyTaskApiPay except that it posts under PAYMENT_BY_CASHIER.
     */
    private static class MyTaskCashierPay extends AsyncTask<BrirotorPaymentRequest , Integer, String> {
        @Override
        protected String doInBackground(BrirotorPaymentRequest... brirotorPaymentRequestArray) {
            BrirotorPaymentRequest brirotorPaymentRequest = brirotorPaymentRequestArray[0];
            BrirotorPaymentResponse brirotorPaymentResponse = new BrirotorPaymentResponse(brirotorPaymentRequest);
            String url;
            try {
                url = isSandbox ? SANDBOX_PAY : PRODUCT_PAY;
                String formBody = brirotorPaymentRequest.build();
                JSONObject jsonObjectResp = HttpClient.getInstance().post(url, formBody);
                brirotorPaymentResponse.build(jsonObjectResp);
            } catch (KeyManagementException | NoSuchAlgorithmException | IOException e) {
                brirotorPaymentResponse.setResultCode("11");
                brirotorPaymentResponse.setErrCode("10000");
                brirotorPaymentResponse.setErrMsg(e.getMessage());
            } catch (Exception e) {
                brirotorPaymentResponse.setResultCode("11");
                brirotorPaymentResponse.setErrCode("10000");
                brirotorPaymentResponse.setErrMsg(e.getMessage());
            }

            if (handler != null) {
                Message message = new Message();
                message.what = PAYMENT_BY_CASHIER;
                message.obj = brirotorPaymentResponse;
                handler.sendMessage(message);
            }
            return null;
        }
    }



}
