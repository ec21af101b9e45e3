/*
 * Downloads one URL into the shared download directory, recording progress in a DownloadState.
 * Each chunk read updates the byte count and percentage and, when a listener is set, posts a
 * ProgressUpdateRunnable to the main handler. A file already present is not fetched again.
 */
package notificationservice;

import ir.telbelio.khorshidesamera.G;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class FileDownloadRunnable implements Runnable {
   final String url;
   final DownloadState state;

   FileDownloadRunnable(DownloadState state, String url) {
      this.state = state;
      this.url = url;
   }

   public final void run() {
      File outFile = null;

      try {
         HttpURLConnection conn = (HttpURLConnection)(new URL(this.url)).openConnection();
         conn.connect();
         // getContentLength returns -1 when no length is sent, and the check below then leaves
         // percent untouched.
         this.state.totalBytes = conn.getContentLength();
         // The substring keeps the leading slash, so ".../img/a.png" is saved as downloadDir +
         // "/a.png".
         String newFileName = this.url.substring(this.url.lastIndexOf("/"));
         String filePath = G.downloadDir + newFileName;
         outFile = new File(filePath);
         if(!outFile.exists()) {
            FileOutputStream fos = new FileOutputStream(filePath);
            InputStream is = conn.getInputStream();
            byte buffer[] = new byte[8192];

            int len;
            while((len = is.read(buffer)) > 0) {
               fos.write(buffer, 0, len);
               this.state.bytesRead += len;
               if(this.state.totalBytes > 0)
                  this.state.percent = (int)(100.0F * this.state.bytesRead / this.state.totalBytes);
               if(this.state.listener != null) {
                  G.mainHandler.post(new ProgressUpdateRunnable(this, this.state.bytesRead));
               }
            }

            fos.close();
            is.close();
         } else if(this.state.listener != null) {
            // An existing file counts as complete, so the listener is told 100 directly.
            this.state.listener.onProgress(100);
         }
      } catch (MalformedURLException e) {
         e.printStackTrace();
      } catch (IOException e) {
         // Removing the partial file stops the exists check from treating it as complete next
         // time.
         if(outFile != null) {
            outFile.delete();
         }
         e.printStackTrace();
      }
   }
}
