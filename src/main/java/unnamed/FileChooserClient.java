/*
 * Routes WebView file-chooser requests to a delegate that the host supplies. The newer
 * onShowFileChooser path passes a multi-Uri callback to showChooser. Both openFileChooser
 * overloads pass a single-Uri callback and the accept type to openChooser. The delegate keeps each
 * callback and is responsible for answering it.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

public class FileChooserClient extends WebChromeClient implements DWebView.FileChooser {

    public FileChooserDelegate delegate;

    public FileChooserClient(FileChooserDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        delegate.showChooser(filePathCallback);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Returning true tells WebView the request was taken. WebChromeClient then expects
        // filePathCallback to be called once, with null to cancel.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        delegate.openChooser(uploadFile, acceptType);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // The capture argument is dropped, so only the callback and the accept type reach the
        // delegate.
        delegate.openChooser(uploadFile, acceptType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Implemented by the host to show a picker and send the chosen Uris back through the given
     * callback.
     */
    public interface FileChooserDelegate {
        void showChooser(ValueCallback<Uri[]> callback);

        void openChooser(ValueCallback<Uri> uploadFile, String acceptType);
    }
}
