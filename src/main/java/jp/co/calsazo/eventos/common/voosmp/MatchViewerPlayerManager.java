/*
 * Owns several MatchViewerPlayer instances, addressed by their index in a list, and drives them
 * together. addPlayer creates one per stream path, open and close start and stop a single player,
 * and start, pause, suspend, resume and destroy fan out to all. setMainPlayer unmutes one player,
 * mutes the rest and makes sure the chosen one is open. Views are linked in two steps:
 * setPlayerView records the view in playerMap and registers this manager as its callback, and
 * onViewCreated later binds the player to it.
 */
package jp.co.calsazo.eventos.common.voosmp;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerView;

public class MatchViewerPlayerManager implements MatchViewerPlayerView.Callback {
    private static final String TAG = MatchViewerPlayerManager.class.getSimpleName();

    /**
     * A player's index here is the position every position-based method takes; players are only
     * appended, so indexes stay stable.
     */
    private List<MatchViewerPlayer> players;
    /**
     * Maps each view registered by setPlayerView to its player so the view callbacks can find it;
     * resetView empties it.
     */
    private Map<MatchViewerPlayerView, MatchViewerPlayer> playerMap;
    /**
     * setMainPlayer updates this even for positions outside the list, and getMainPlayer then
     * returns null.
     */
    private int mainPlayerPosition = 0;
    private Context context;

    private int initialBitrate = DEFAULT_INITIAL_BITRATE;
    private static final int DEFAULT_INITIAL_BITRATE = 3000000;

    /**
     * ビットレート制限（上限）
     */
    private static final int MAX_BITRATE = 800000;
    private static final int HIGH_BITRATE = 400000;
    private static final int MIDDLE_BITRATE = 200000;
    private static final int MIN_BITRATE = 100000;

    public MatchViewerPlayerManager(Context context) {
        players = new ArrayList<MatchViewerPlayer>();
        playerMap = new HashMap<>();
        this.context = context;
    }

    public int addPlayer(String path) {
        return addPlayer(path, null);
    }

    /**
     * Returns the new player's index, which equals the list size before adding; for example, it
     * returns 2 when two players already exist.
     */
    public int addPlayer(String path, MatchViewerPlayer.PlayerEventListener eventListener) {
        MatchViewerPlayer player = new MatchViewerPlayer(context,eventListener);
        player.setInitialBitrate(this.initialBitrate);
        player.enableLowLatencyMode(true);

        players.add(player);
        player.setPath(path);

        return players.indexOf(player);
    }

    public void open(int position) {
        // Positions at or past the list size are ignored, and position must not be negative.
        if (players.size() <= position) return;

        MatchViewerPlayer player = players.get(position);
        // Marked playing before open, so changeSource and setMainPlayer treat it as opened even if
        // open finds no path.
        player.setPlaying(true);
        player.open();
    }

    public void close(int position) {
        if (players.size() <= position) return;

        MatchViewerPlayer player = players.get(position);
        player.stop();
        player.close();
        player.setPlaying(false);
    }

    /**
     * 画質を用いてビットレートを変更
     **/
    public void changeSource(List<String> paths,int bitrateIndex) {
        // Walks the shorter of players and paths, so with 3 players and 2 paths, the third player
        // keeps its old path and bit-rate cap.
        for(int i = 0;i < players.size() && i < paths.size();i += 1) {
            MatchViewerPlayer player = players.get(i);
            String path = paths.get(i);
            player.stop();
            player.close();
            player.setPath(path);
            player.changeBitrate(this.getBitRate(bitrateIndex));

            // Only players opened before the swap are prepared again; closed ones just get the new
            // path for their next open.
            if (player.isPlaying())
                player.open();
        }
    }

    public void start() {
        for (MatchViewerPlayer player : players) {
            if (player.isLiveStreaming()) {
                player.setPosition(player.getMaxPosition());
            }
            player.start();
        }
    }

    public void pause() {
        for (MatchViewerPlayer player : players) {
            player.pause();
        }
    }

    public void suspend() {
        for (MatchViewerPlayer player : players) {
            player.suspend(false);
        }
    }

    public void resume() {
        // new Handler() uses the calling thread's Looper, so resume must be called on a Looper
        // thread, and the loop runs after the current message finishes.
        Handler handler = new Handler();
        handler.post(new Runnable(){
            public void run() {
                for (MatchViewerPlayer player : players)
                {
                    MatchViewerPlayerView playerView = player.getPlayerView();
                    // Players without a bound view are skipped, including their error recovery.
                    if (playerView == null) continue;

                    player.resume(playerView.getSurfaceView());
                    DebugLog.d(TAG,"isLiveStreaming : " + player.isLiveStreaming());
                    DebugLog.d(TAG,"getMaxPosition : " + player.getMaxPosition());
                    DebugLog.d(TAG,"getMinPosition : " + player.getMinPosition());
                    if (player.isLiveStreaming()) player.setPosition(player.getMaxPosition());

                    // A player flagged with an error is reopened from its current path.
                    if (player.isError()) {
                        player.close();
                        player.open();
                    }
                }
            }
        });
    }

    /**
     * Players stay in the list after release, and later calls on them become no-ops.
     */
    public void destroy() {
        for (MatchViewerPlayer player : players) {
            player.destroy();
        }
    }

    public void setPosition(long position) {
        for (MatchViewerPlayer player : players) {
            player.setPosition(position);
        }
    }

    public void setMainPlayer(int position) {
        boolean isChangeMainPlayer = false;
        if(mainPlayerPosition != position){
            mainPlayerPosition = position;
            isChangeMainPlayer = true;
        }

        for(int i = 0; i < players.size(); i++){
            MatchViewerPlayer player = players.get(i);
            if(i == position)
            {
                player.unmute();
                if (isChangeMainPlayer && player.isLiveStreaming())
                    player.setPosition(player.getMaxPosition());

                // The chosen player is opened if it is not yet marked playing, or closed and then
                // reopened if it is flagged with an error.
                if (!player.isPlaying()) {
                    open(position);
                }
                else {
                    if (player.isError()) {
                        player.close();
                        open(position);
                    }
                }
            }
            else {
                // Every other player is muted but keeps its open or closed state.
                player.mute();
            }
        }
    }

    public int getMainPlayerPosition(){
        return mainPlayerPosition;
    }

    public MatchViewerPlayer getMainPlayer() {
        if(mainPlayerPosition < players.size())
            return players.get(mainPlayerPosition);
        return null;
    }

    /**
     * A view already bound to this player is only rebound. Otherwise the view's surface is
     * initialised and the view is registered, and the binding happens later in onViewCreated.
     */
    public void setPlayerView(int position, MatchViewerPlayerView playerView) {
        if (players.size() <= position) return;

        MatchViewerPlayer player = players.get(position);

        if (playerView == player.getPlayerView()) {
            player.setPlayerView(playerView);
            return;
        }

        playerView.initSurfaceView();
        playerMap.put(playerView, player);
        playerView.addCallback(this);
    }

    public void resetView() {
        // Unhooks callbacks and detaches players from every registered view; the players
        // themselves are not stopped.
        for (MatchViewerPlayerView playerView : playerMap.keySet()) {
            playerView.removeCallback(this);
            playerView.setPlayer(null);
        }
        playerMap.clear();
    }

    @Override
    public void onViewCreated(MatchViewerPlayerView playerView) {
        // Callbacks for views not in playerMap, such as views removed by resetView, are ignored.
        MatchViewerPlayer player = playerMap.get(playerView);

        if(player != null){
            player.setPlayerView(playerView);
        }
    }

    @Override
    public void onViewChanged(MatchViewerPlayerView playerView) {
        MatchViewerPlayer player = playerMap.get(playerView);
        if(player != null){
            player.setSurfaceChangeFinished();
        }
    }

    @Override
    public void onViewDestroyed(MatchViewerPlayerView playerView) {
        MatchViewerPlayer player = playerMap.get(playerView);
        if(player != null){
            player.setView(null);
        }
    }

    /**
     * 画質番号に対応するビットレートを取得
     */
    private int getBitRate(int index) {
        // Maps a quality index to a video bit-rate cap: 1 gives 800000, 2 gives 400000, 3 gives
        // 200000, and 4 or any other value gives 100000.
        int bitRate;
        switch(index){
            case 1:
                bitRate = MAX_BITRATE;
                break;
            case 2:
                bitRate = HIGH_BITRATE;
                break;
            case 3:
                bitRate = MIDDLE_BITRATE;
                break;
            case 4:
                bitRate = MIN_BITRATE;
                break;
            default:
                bitRate = MIN_BITRATE;
                break;
        }
        return bitRate;
    }
}
