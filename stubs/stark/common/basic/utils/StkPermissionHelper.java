// Stand-in for the maker's stark.common.basic library, which no registry serves: asks for runtime
// permissions through utilcode's PermissionUtils, explaining why first.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

public class StkPermissionHelper {
    public static abstract class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private final String[] permissions;
    private String desc;
    private ACallback cb;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            this.permissions[i] = map(permissions[i]);
        }
    }

    private static String map(String permission) {
        if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
            return Build.VERSION.SDK_INT >= 33
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback cb) {
        this.cb = cb;
        return this;
    }

    public void request() {
        if (!PermissionUtils.isGranted(permissions) && desc != null && !desc.isEmpty()) {
            ToastUtils.showLong(desc);
        }
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (cb != null) cb.onGranted();
            }

            @Override
            public void onDenied() {
                if (cb != null) cb.onDenied();
            }
        }).request();
    }
}
