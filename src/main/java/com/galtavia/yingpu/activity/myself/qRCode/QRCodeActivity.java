package com.galtavia.yingpu.activity.myself.qRCode;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫码取景页：QRCodeDetailActivity 用 IntentIntegrator.setCaptureActivity 打开它，
 * 扫描和结果回传都由 CaptureActivity 完成
 */
public class QRCodeActivity extends CaptureActivity {
}
