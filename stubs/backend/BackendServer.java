// Backend stand-in (replaces the app's REST backend, which can't be had): an HTTP server on 127.0.0.1
// in the app's own process, serving the endpoints of app.api.ApiService under /api/ (the app's
// api_base_url setting points there) and the seeded avatar images under /avatars/. All state is in
// memory and is handled by one worker thread, which also ends sessions whose time ran out. The data
// (seeds.json, avatars/) is read from the folder stubs/backend relative to the working directory
// (Maven runs from the project root), or from the folder named by -Dbackend.dir.
package backend;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {

    static final String API_PATH = "/api/";
    static final String FILES_PATH = "/avatars/";
    static final String IMAGES_PATH = "/images/";

    private static BackendServer running;

    private final HttpServer http;
    private final ScheduledThreadPoolExecutor worker;
    private final Path dataDir;
    final State state = new State();
    private final Accounts accounts;
    private final Browsing browsing;
    private final Payments payments;
    private final Chats chats;
    private final List<Seeds.Account> seededAccounts;

    private BackendServer(int port) throws IOException {
        dataDir = Paths.get(System.getProperty("backend.dir", "stubs/backend"));
        Nodes nodes = new Nodes(state);
        accounts = new Accounts(state, nodes);
        browsing = new Browsing(state);
        payments = new Payments(state, nodes);
        chats = new Chats(state, nodes, payments);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state.filesUrl = "http://127.0.0.1:" + http.getAddress().getPort() + FILES_PATH;
        seededAccounts = Seeds.load(dataDir, state, nodes);
        worker = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.createContext(API_PATH, this::handleApi);
        http.createContext(FILES_PATH, this::handleFile);
        http.createContext(IMAGES_PATH, this::handleImage);
        http.setExecutor(worker);
        worker.scheduleWithFixedDelay(this::expireSessions, 1, 1, TimeUnit.SECONDS);
        http.start();
    }

    // region lifecycle and accessors

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port); a server already running in this
     * process is returned as it is.
     */
    public static synchronized BackendServer start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("Backend stand-in could not listen on port " + port, e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.worker.shutdownNow();
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized BackendServer get() {
        return running;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the API is served under, ending in "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + API_PATH;
    }

    /** The seeded accounts as {userId, email, password, "provider" or "user"}, in seed order. */
    public List<String[]> getSeededAccounts() {
        List<String[]> list = new ArrayList<>();
        for (Seeds.Account account : seededAccounts) {
            list.add(new String[]{account.userId, account.email, account.password, account.provider ? "provider" : "user"});
        }
        return Collections.unmodifiableList(list);
    }

    /** Blocks (false) or unblocks an account as the operators would: the app shows its blocked screen. */
    public void setUserActive(String userId, boolean active) {
        onWorker(() -> {
            State.User user = state.live(userId);
            if (user == null) throw new IllegalArgumentException("No user " + userId);
            user.active = active;
            new Nodes(state).active(user);
            return null;
        });
    }

    /** Blocks a chat for a day, as the operators would: no texts are taken in it until then. */
    public void blockChat(String chatId) {
        onWorker(() -> {
            State.Chat chat = state.chats.get(chatId);
            if (chat == null) throw new IllegalArgumentException("No chat " + chatId);
            chat.blockedUntil = System.currentTimeMillis() + 86_400_000L;
            new Nodes(state).bothChats(chat);
            return null;
        });
    }

    /** Ends every session of an account, as a new password set through the e-mailed link does: the app must log in again. */
    public void endSessions(String userId) {
        onWorker(() -> {
            accounts.revokeTokens(userId);
            return null;
        });
    }

    <T> T onWorker(Callable<T> task) {
        try {
            return worker.submit(task).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        }
    }

    private void expireSessions() {
        try {
            chats.expireSessions();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region HTTP

    private void handleApi(HttpExchange exchange) throws IOException {
        int status;
        Object answer;
        try {
            String path = exchange.getRequestURI().getRawPath().substring(API_PATH.length());
            List<String> segments = new ArrayList<>();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) segments.add(Json.decode(segment));
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Json request = Json.of(body, exchange.getRequestURI().getRawQuery());
            answer = route(exchange.getRequestMethod(), segments, request, exchange.getRequestHeaders().getFirst("Authorization"));
            status = 200;
        } catch (ApiError e) {
            status = e.status;
            answer = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = error(ApiError.SERVER, "Server error");
        }
        byte[] bytes = answer == null ? new byte[0] : Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The error body the app parses: errorCode and errorMessage.
    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("errorCode", code);
        error.put("errorMessage", message);
        return error;
    }

    private Object route(String method, List<String> path, Json request, String authorization) {
        String first = path.isEmpty() ? "" : path.get(0);
        String second = path.size() > 1 ? path.get(1) : null;
        int size = path.size();
        switch (method + " " + first) {
            case "PUT auth":
                if (size == 1) return accounts.logIn(request);
                if (size == 2 && "social".equals(second)) return accounts.socialLogIn(request);
                break;
            case "DELETE password":
                if (size == 1) {
                    accounts.resetPassword(request);
                    return null;
                }
                break;
            case "POST token":
                if (size == 1) return accounts.refresh(request);
                break;
            case "POST user":
                if (size == 1) return accounts.register(request);
                if (size == 3 && "notification".equals(second) && "token".equals(path.get(2))) {
                    accounts.addPushToken(accounts.authenticate(authorization), request);
                    return null;
                }
                break;
            case "DELETE user":
                if (size == 4 && "notification".equals(second) && "token".equals(path.get(2))) {
                    accounts.removePushToken(path.get(3));
                    return null;
                }
                if (size == 2 && "me".equals(second)) {
                    accounts.delete(accounts.authenticate(authorization));
                    return null;
                }
                break;
            case "PUT user":
                if (size == 1) return accounts.edit(accounts.authenticate(authorization), request);
                break;
            case "GET user":
                if (size == 1) return browsing.list(accounts.authenticate(authorization), request);
                if (size == 2 && "availableBalance".equals(second)) return accounts.availableBalance(accounts.authenticate(authorization));
                if (size == 2) {
                    accounts.authenticate(authorization);
                    return browsing.one(second);
                }
                break;
            case "POST session":
                if (size == 1) return chats.createSession(accounts.authenticate(authorization), request);
                break;
            case "PUT session":
                if (size == 2) {
                    chats.changeSession(accounts.authenticate(authorization), second, request);
                    return null;
                }
                break;
            case "POST likeSession":
                if (size == 1) {
                    chats.likeSession(accounts.authenticate(authorization), request);
                    return null;
                }
                break;
            case "POST message":
                if (size == 1) return chats.send(accounts.authenticate(authorization), request);
                break;
            case "PUT message":
                if (size == 1) {
                    chats.buyExtras(accounts.authenticate(authorization), request);
                    return null;
                }
                break;
            case "DELETE message":
                if (size == 3) {
                    chats.deleteMessage(accounts.authenticate(authorization), second, path.get(2));
                    return null;
                }
                break;
            case "POST likeMessage":
                if (size == 1) {
                    chats.like(accounts.authenticate(authorization), request);
                    return null;
                }
                break;
            case "DELETE chat":
                if (size == 2) {
                    chats.deleteChat(accounts.authenticate(authorization), second);
                    return null;
                }
                break;
            case "POST sendGift":
                if (size == 1) {
                    chats.gift(accounts.authenticate(authorization), request);
                    return null;
                }
                break;
            case "POST report":
                if (size == 1) return chats.report(accounts.authenticate(authorization), request);
                break;
            case "POST block":
                if (size == 1) {
                    chats.block(accounts.authenticate(authorization), request);
                    return null;
                }
                break;
            case "DELETE block":
                if (size == 2) {
                    chats.unblock(accounts.authenticate(authorization), second);
                    return null;
                }
                break;
            case "GET transaction":
                if (size == 1) return payments.transactions(accounts.authenticate(authorization), request);
                break;
            case "POST purchase":
                if (size == 2 && "android".equals(second)) {
                    payments.purchase(accounts.authenticate(authorization), request);
                    return null;
                }
                break;
            case "POST claim":
                if (size == 1) {
                    payments.claim(accounts.authenticate(authorization), request);
                    return null;
                }
                break;
            default:
                break;
        }
        throw new ApiError(ApiError.SERVER, 404, "No endpoint " + method + " " + String.join("/", path));
    }

    // GET /images/{Storage path}: a picture uploaded to Storage, as an image-serving URL; of the options
    // the app appends, "=fSoften=..." (unpaid pictures) is applied, and "=s0" (full size) is as stored.
    private void handleImage(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(IMAGES_PATH.length()).split("=", 2);
        byte[] bytes = new byte[0];
        try {
            Uri uri = Tasks.await(FirebaseStorage.getInstance().getReference().child(path[0]).getDownloadUrl());
            if ("GET".equals(exchange.getRequestMethod())) bytes = Files.readAllBytes(Paths.get(uri.getPath()));
        } catch (ExecutionException | InterruptedException e) {
            bytes = new byte[0];
        }
        if (bytes.length > 0 && path.length > 1) bytes = soften(bytes, path[1]);
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // GET /avatars/{name}: the seeded images, with the same options as under /images/.
    private void handleFile(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(FILES_PATH.length()).split("=", 2);
        String name = path[0];
        Path file = dataDir.resolve("avatars").resolve(name);
        boolean found = "GET".equals(exchange.getRequestMethod()) && name.matches("[A-Za-z0-9_-]+\\.png") && Files.isRegularFile(file);
        byte[] bytes = found ? Files.readAllBytes(file) : new byte[0];
        if (found && path.length > 1) bytes = soften(bytes, path[1]);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(found ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The option "fSoften=P,S,N" blurs the picture: P passes of a box blur whose radius is S thousandths
    // of the picture's shorter side (at least one pixel); N is not used. Without it, or for a picture
    // that can't be read, the stored bytes are served; a blurred picture is served as PNG.
    private static byte[] soften(byte[] bytes, String options) throws IOException {
        Matcher option = Pattern.compile("fSoften=(\\d+),(\\d+),(\\d+)").matcher(options);
        BufferedImage image = option.find() ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
        if (image == null) return bytes;
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        int passes = Math.min(Integer.parseInt(option.group(1)), 10);
        int radius = Math.max(1, (int) (Math.min(width, height) * Math.min(Long.parseLong(option.group(2)), 1000L) / 1000));
        for (int pass = 0; pass < passes; pass++) {
            pixels = boxBlur(pixels, width, height, radius, 1, width);
            pixels = boxBlur(pixels, width, height, radius, width, 1);
        }
        BufferedImage blurred = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        blurred.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(blurred, "png", out);
        return out.toByteArray();
    }

    // Each pixel becomes the mean of the 2 * radius + 1 pixels around it along one direction (step 1:
    // a row, step width: a column), the edge pixels repeated past the border; a running sum per channel.
    private static int[] boxBlur(int[] pixels, int width, int height, int radius, int step, int lineStep) {
        int[] result = new int[pixels.length];
        int length = step == 1 ? width : height;
        int lines = step == 1 ? height : width;
        int count = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int[] sum = new int[4];
            for (int k = -radius - 1; k < radius; k++) add(sum, pixels[start + Math.max(0, Math.min(length - 1, k)) * step], 1);
            for (int i = 0; i < length; i++) {
                add(sum, pixels[start + Math.min(length - 1, i + radius) * step], 1);
                add(sum, pixels[start + Math.max(0, i - radius - 1) * step], -1);
                int mean = 0;
                for (int channel = 0; channel < 4; channel++) mean |= (sum[channel] / count) << (8 * channel);
                result[start + i * step] = mean;
            }
        }
        return result;
    }

    private static void add(int[] sum, int pixel, int sign) {
        for (int channel = 0; channel < 4; channel++) sum[channel] += sign * ((pixel >>> (8 * channel)) & 0xFF);
    }

    // endregion
}
