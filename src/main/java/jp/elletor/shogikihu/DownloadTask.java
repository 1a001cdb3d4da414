package jp.elletor.shogikihu;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a text file with HTTP GET and passes the whole body to the listener as one string. On
 * any failure the string is empty or partial, not an error.
 */
public class DownloadTask extends AsyncTask<String, String, String>
{
    interface Listener {
        void onSuccess(String text);
    }

    private Listener listener;

/**
* This method runs on a background thread and should contain code that will take awhile to execute.
*/
    @Override
    protected String doInBackground(String ... params)
    {
        HttpURLConnection connection = null;
        String connectUrl = params[0];
        StringBuilder text = new StringBuilder();

        try{
            URL url = new URL(connectUrl);
            connection = (HttpURLConnection)url.openConnection();
            // The read timeout is ten seconds and the connect timeout is twenty. A timeout is
            // caught below like any other exception.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(20000);
            connection.setRequestMethod("GET");
            // Redirects are not followed, so a 3xx reply counts as non-200 and yields empty text.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Accept-Language", "jp");
            connection.connect();
            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Get InputStream
                InputStream in = connection.getInputStream();
                // The charset is the one the Content-Type header declares, e.g.
                // "text/plain; charset=Shift_JIS", and UTF-8 when it declares none.
                String encoding = null;
                String contentType = connection.getContentType();
                if(contentType != null && contentType.toLowerCase().contains("charset=")){
                    encoding = contentType.substring(contentType.toLowerCase().indexOf("charset=") + 8)
                            .split(";")[0].replace("\"", "").trim();
                }
                if(null == encoding){
                    encoding = "UTF-8";
                }
                final InputStreamReader inReader = new InputStreamReader(in, encoding);
                final BufferedReader bufReader = new BufferedReader(inReader);
                String line = null;
                // Get the result line by line
                while(( line = bufReader.readLine()) != null){
                    // Every line, including the last, ends with "\n", and the index parser in
                    // Player002Activity relies on this.
                    text.append(line + "\n");
                }
                bufReader.close();
                inReader.close();
                in.close();
            }
        }catch(Exception e){
            Log.d("debug", "downloadImage error");
            e.printStackTrace();
        }finally{
            if(connection != null){
                connection.disconnect();
            }
        }

        String sentdata = text.toString();

        Log.d("text::",sentdata);

        return sentdata;
    }

    /**
     * This method runs on the main thread after the background work has been completed.
     *
     * @param result The String result of the background task.
     */
    @Override
    protected void onPostExecute(String result)
    {
        // With no listener set, the result is dropped.
        if(listener != null){
            listener.onSuccess(result);
        }
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }
}
