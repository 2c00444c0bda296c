/*
 * Downloads one image over HTTPS into a local file on a background thread, then displays it.
 * doInBackground opens the connection with a TLSSocketFactory and copies the stream into the
 * output file in 5 KB chunks, stopping at end of stream or on cancellation. onPostExecute picks a
 * portal or event FileLoader, chosen by setPortal, and loads the file into whichever target the
 * constructor received: an ImageView, a MenuItem or a slider view. The optional callback receives
 * the result after completion or cancellation.
 */
package jp.co.calsazo.eventos.common;

import android.os.AsyncTask;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.TLSSocketFactory;

public class AsyncImageFileLoader extends AsyncTask<Void, Void, Boolean> {

    /**
     * Override CallBack to receive the download result; the default implementation does nothing.
     */
    public static class CallBackTask {
        public void CallBack(Boolean result) {
        }
    }

    private final String TAG = "AsyncImageFileLoader";
    private URL _url;
    /**
     * Shared copy buffer whose 5 KB size matches the buffered stream opened below.
     */
    private byte[] buff = new byte[1024 * 5];
    private String _urlStr;
    private InputStream _inputStream;
    private FileOutputStream _fileOutputStream;
    private int _totalByte = 0;
    private int _currentByte = 0;
    private File _outputFile;
    private BufferedInputStream _bufferedInputStream;
    private HttpsURLConnection _urlConnection;
    private CallBackTask callbacktask;

    private ImageView imageView = null;
    private MenuItem menuItem = null;
    private BaseSliderView sliderView = null;
    private boolean isPortal = false;
    private boolean isLast = false;
    private boolean isCopy = false;

    public AsyncImageFileLoader(String urlStr, File outputFile) {
        this._urlStr = urlStr;
        this._outputFile = outputFile;
    }

    /**
     * Each target constructor records one view; onPostExecute checks the ImageView first, then the
     * MenuItem, then the slider, so only one is used.
     */
    public AsyncImageFileLoader(BaseSliderView sliderView, String urlStr, File outputFile) {
        this(urlStr, outputFile);
        this.sliderView = sliderView;
    }

    public AsyncImageFileLoader(ImageView imageView, String urlStr, File outputFile) {
        this(urlStr, outputFile);
        this.imageView = imageView;
    }

    public AsyncImageFileLoader(final MenuItem item, String urlStr, File outputFile) {
        this(urlStr, outputFile);
        this.menuItem = item;
    }

    public AsyncImageFileLoader setCopy(boolean iscopy) {
        this.isCopy = iscopy;
        return this;
    }

    /**
     * When true, the image is displayed through PortalFileLoader instead of EventFileLoader.
     */
    public AsyncImageFileLoader setPortal(boolean isportal) {
        this.isPortal = isportal;
        return this;
    }

    public AsyncImageFileLoader setLast(boolean islast) {
        this.isLast = islast;
        return this;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Log.d(TAG, "PortalContent: doInBackground");


        // Failures while opening are only logged here. The finally block still runs the copy loop,
        // and with no stream that loop throws, so the method returns false.
        try {
            _url = new URL(_urlStr);
            _urlConnection = (HttpsURLConnection) _url.openConnection();
            _urlConnection.setRequestMethod("GET");
            _urlConnection.setSSLSocketFactory(new TLSSocketFactory());
            _urlConnection.connect();
            _inputStream = _urlConnection.getInputStream();
            _bufferedInputStream = new BufferedInputStream(_inputStream, (1024 * 5));
            _fileOutputStream = new FileOutputStream(_outputFile);
        } catch (MalformedURLException mue) {
            DebugLog.d(TAG, mue.getMessage());
        } catch (IOException ioe) {
            DebugLog.d(TAG, ioe.getMessage());
        } catch (Exception e) {
            DebugLog.d(TAG, e.getMessage());
        } finally {

            // The copy loop sits in finally so it runs whether or not opening succeeded; a return
            // inside finally decides the result.
            try {
                int readByte;
                try {

                    do {
                        // read returns -1 at end of stream, which ends the loop; cancellation is
                        // checked after each chunk is written.
                        readByte = _bufferedInputStream.read(buff);

                        if (readByte == -1) {
                            break;
                        }

                        _fileOutputStream.write(buff, 0, readByte);

                        // Accumulates the number of bytes written so far.
                        _currentByte += readByte;
                    } while (!isCancelled());
                } catch (Exception e) {
                    DebugLog.d(TAG, "error on read file:" + e.toString());
                    return false;
                }

                if (_urlConnection != null) {
                    _urlConnection.disconnect();
                }

                if (_inputStream != null) {
                    _inputStream.close();
                }

                if (_fileOutputStream != null) {
                    _fileOutputStream.close();
                }

                // A cancelled download leaves a partial file, so the file is deleted; the method
                // still returns true in that case.
                if (isCancelled()) {
                    _outputFile.delete();
                }
            } catch (Exception e) {
                return false;
            }
        }

        return true;
    }


    @Override
    protected void onPostExecute(final Boolean result) {
        Log.d(TAG, "PortalContent: onPostExecute");
        if (result) {
            FileLoader fileloader;

            if (isPortal) {
                fileloader = new PortalFileLoader();
            } else {
                fileloader = new EventFileLoader();
            }
            if (imageView != null) {
                // Loads only if the view's tag still equals this URL, so a reused view that now
                // expects another image is left alone; the tag is cleared once it is used.
                if (_urlStr.equals(imageView.getTag())) {
                    imageView.setTag(null);
                    fileloader.loadImage(_outputFile, imageView);
                }
            } else if (menuItem != null) {
                fileloader.loadImage(_outputFile, menuItem);
            } else if (sliderView != null) {
                // The slider reads the file at the FileLoader's target path for the URL, not from
                // _outputFile.
                File file = fileloader.targetFile(_urlStr);
                sliderView.image(file).setScaleType(BaseSliderView.ScaleType.Fit);
            }
        }

        // The callback runs even when the download failed, receiving false.
        if (callbacktask != null) {
            callbacktask.CallBack(result);
        }
    }

    @Override
    protected void onCancelled(final Boolean result) {
        Log.d(TAG, "PortalContent: onCancelled " + result);
        if (callbacktask != null) {
            callbacktask.CallBack(result);
        }
    }

    /**
     * Runs the download synchronously on the caller's thread, bypassing execute, so no view is
     * updated and no callback fires.
     */
    public Boolean externalCall() {
        return doInBackground();
    }

    public void setOnCallBack(CallBackTask _cb) {
        callbacktask = _cb;
    }
}
