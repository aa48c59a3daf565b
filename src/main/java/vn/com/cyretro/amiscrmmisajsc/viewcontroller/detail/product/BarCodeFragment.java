/*
 * Scans barcodes with the back camera and turns each scan into a product lookup. The surface
 * callback starts the CameraSource and opens the canGetBarCode gate. The detector's processor runs
 * off the UI thread: on the first hit it closes the gate, vibrates, shows a progress dialog and
 * asks BarCodePresenter for the product by the barcode's display value. onSuccessGetProduct files
 * the result in dataItemSelected by product ID and counts repeats in Amount. It then either
 * reopens the gate after a second (multi-scan setting on) or posts a BarCodeScanData event and
 * finishes the activity. Save posts the collected map the same way, and Cancel only finishes.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BarCodeScanData;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class BarCodeFragment extends BaseFragment implements IBarCodeContract.View {
    /**
     * Shared with the presenter, which adds each lookup's Disposable to it. onDestroy disposes it
     * all at once.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private BarcodeDetector barcodeDetector;
    @BindView(R.id.barCodeView)
    SurfaceView barCodeView;
    @BindView(R.id.rlBarCodeCheck)
    RelativeLayout rlBarCodeCheck;
    @BindView(R.id.tvCancel)
    BaseSubHeaderTextView tvCancel;
    @BindView(R.id.tvSave)
    BaseSubHeaderTextView tvSave;
    @BindView(R.id.tvResult)
    TextView tvResult;
    private CameraSource cameraSource;
    private BarCodePresenter presenter;
    /**
     * Gate between the detector thread and the UI thread, hence volatile. It is cleared on each
     * accepted hit and when the surface is destroyed. It is set when the surface is created with
     * camera permission, and again after each result is handled.
     */
    private volatile boolean canGetBarCode; //Cho phép lấy barcode
    private CustomProgress progress;
    /**
     * Read once in initView from cached general settings, defaulting to false when unset. It
     * decides whether a match ends the screen or scanning continues.
     */
    private boolean isUseMultiBarcode; //Cho phép quét nhiều barcode
    /**
     * Keyed by product ID in the order each product was first scanned. A repeat scan raises that
     * entry's Amount instead of adding an entry, so size() is the number of distinct products.
     */
    private LinkedHashMap<Integer, ItemCommonObject> dataItemSelected; //Danh sách dữ liệu sản phẩm sau khi scan barcode

    @Override
    public int getLayoutId() {
        return R.layout.fragment_barcode;
    }

    @Override
    public void initView(View view) {
        try {
            presenter = new BarCodePresenter(getActivity(), this, mCompositeDisposable);
            dataItemSelected = new LinkedHashMap<>();
            // With multi-scan off, Save is hidden (INVISIBLE keeps its space in the layout)
            // because a single match already posts the result and finishes.
            isUseMultiBarcode = CacheSetting.getInstance().getBoolean(SettingEnum.generalSettingUseMultiBarCode.getKeyCache(), false);
            tvSave.setVisibility(isUseMultiBarcode ? View.VISIBLE : View.INVISIBLE);
            // Needs the bound views and the presenter created above, because the listeners and
            // callbacks set up there use them.
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo sự kiện
     */
    private void initListener() {
        try {
            tvCancel.setOnClickListener(cancelListener);
            tvSave.setOnClickListener(doneListener);
            barcodeDetector = new BarcodeDetector
                    .Builder(getActivity())
                    .setBarcodeFormats(1383) // bitmask các định dạng barcode được hỗ trợ
                    .build();
            // Ties the camera to the detector, so frames go to the detector once the camera
            // starts. It must exist before addCallBackSurfaceCamera, whose surfaceCreated calls
            // cameraSource.start.
            cameraSource = new CameraSource
                    .Builder(getActivity(), barcodeDetector)
                    .setFacing(CameraSource.CAMERA_FACING_BACK)
                    .setAutoFocusEnabled(true)
                    .build();
            addCallBackSurfaceCamera();
            barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
                @Override
                public void release() {
                }

                @Override
                public void receiveDetections(Detector.Detections<Barcode> detections) {
                    try {
                        final SparseArray<Barcode> qrcodes = detections.getDetectedItems();
                        // The gate is tested and cleared here on the detection thread, so a run of
                        // frames showing the same code starts only one lookup. The gate stays
                        // closed until a branch of onSuccessGetProduct reopens it.
                        if (qrcodes != null && qrcodes.size() > 0 && canGetBarCode) {
                            canGetBarCode = false;
                            // Dialogs, vibration and the presenter call are moved to the main
                            // thread. requireNonNull throws if the fragment is no longer attached,
                            // and the outer catch handles that.
                            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                                        v.vibrate(1000);
                                        canGetBarCode = false;
                                        // A new dialog is created only when none is showing, so
                                        // overlapping hits do not stack dialogs.
                                        if (progress == null || !progress.isShowing()) {
                                            progress = ContextCommon.createProgressDialog(getActivity());
                                            progress.show();
                                        }
                                        // Only the first item in the detection array is looked up
                                        // when several barcodes are in frame.
                                        presenter.getProduct(qrcodes.valueAt(0).displayValue);
                                    } catch (Exception e) {
                                        MISACommon.handleException(e);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static BarCodeFragment newInstance() {
        Bundle args = new Bundle();
        BarCodeFragment fragment = new BarCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Thêm sự kiện khi thay đổi phần cứng camera
     */
    public void addCallBackSurfaceCamera() {
        try {
            barCodeView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    try {
                        // Without the camera permission the camera is not started and the gate
                        // stays closed, so no detection can start a lookup. This method only shows
                        // a toast and does not request the permission.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showToast(getActivity(), "Bạn cần cấp quyền camera để sử dụng tính năng này");
                            return;
                        }
                        // The gate opens before start so that detections from the very first
                        // frames can trigger a lookup.
                        canGetBarCode = true;
                        cameraSource.start(barCodeView.getHolder());
                    } catch (Exception e) {
                        // start can throw when the camera cannot be opened. The same permission
                        // toast is shown as in the check above.
                        MISACommon.handleException(e);
                        ToastUtils.showToast(getActivity(), "Bạn cần cấp quyền camera để sử dụng tính năng này");
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    try {
                        // The gate closes before the camera stops, so a detection that arrives
                        // during teardown does not start a lookup.
                        canGetBarCode = false;
                        cameraSource.stop();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiện ấn Hủy
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                getActivity().finish();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Sự kiện ấn Đồng ý (Khi có bất tỳ sản phẩm được scan barcode)
     */
    private View.OnClickListener doneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                //Gửi lên dữ liệu cho các fragment liên quan
                EventBus.getDefault().post(new BarCodeScanData(dataItemSelected));
                getActivity().finish();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        try {
            // Disposing the composite drops pending lookups, and the detector and camera release
            // their native resources. super.onDestroy is called only after this block, even if one
            // of these steps throws.
            mCompositeDisposable.dispose();
            barcodeDetector.release();
            cameraSource.release();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onDestroy();
    }

    @Override
    public void onSuccessGetProduct(List<ItemCommonObject> data) {
        try {
            // Closes the dialog opened by the detection that led to this result.
            progress.dismiss();
            // The presenter reports three outcomes. null means the request failed (onError), and
            // an empty list means no row came back or the response could not be parsed. A
            // non-empty list means a match.
            if (data != null) {
                if (data.isEmpty()) {
                    ToastUtils.showToast(getActivity(), getString(R.string.product_code_not_exist));
                    // Scanning resumes one second after the toast. Without the delay, a barcode
                    // still in front of the camera would be looked up again at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canGetBarCode = true;
                        }
                    }, 1000);
                } else {
                    //Thêm sản phẩm vào danh sách item
                    ItemCommonObject itemCommonObject = data.get(0);
                    // Only data.get(0) is used, even though the query can return up to 50 rows
                    // sorted by product name.
                    if (dataItemSelected.containsKey(itemCommonObject.getiD())) {
                        //Nếu trong đối tượng dataItemSelected đã chứa ID của ItemCommonObject thì tăng số lượng của item lên 1
                        int amount = dataItemSelected.get(itemCommonObject.getiD()).getDataObject().get(EFieldName.Amount.name()).getAsInt();
                        dataItemSelected.get(itemCommonObject.getiD()).getDataObject().addProperty(EFieldName.Amount.name(), amount + 1);
                    } else {
                        //Nếu không chứa thì thêm vào danh sách và set giá trị mặc định amount bằng 1
                        itemCommonObject.getDataObject().addProperty(EFieldName.Amount.name(), 1);
                        // New entries start with PricePolicyChecked false alongside the default
                        // Amount of 1.
                        itemCommonObject.getDataObject().addProperty("PricePolicyChecked", false);
                        dataItemSelected.put(itemCommonObject.getiD(), itemCommonObject);
                    }
                    // In multi-scan mode the gate reopens after a second, and the counter text
                    // shows the number of distinct products, not the sum of amounts.
                    if (isUseMultiBarcode) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                canGetBarCode = true;
                            }
                        }, 1000);
                        tvResult.setText(String.format(getString(R.string.count_product), String.valueOf(dataItemSelected.size())));
                    } else {
                        //Gửi lên dữ liệu cho các fragment liên quan
                        EventBus.getDefault().post(new BarCodeScanData(dataItemSelected));
                        getActivity().finish();
                    }
                }
            } else {
                ToastUtils.showToast(getActivity(), getString(R.string.action_could_not_be_completed));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canGetBarCode = true;
                    }
                }, 1000);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The gate reopens at once after a failure here, so scanning does not stay locked.
            canGetBarCode = true;
        }
    }
}
