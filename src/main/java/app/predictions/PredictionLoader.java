/*
 * Fetches a JSON list of matches or tips as a Volley request and hands the parsed items to one of
 * three screens. The constructor picks `mode` from the type of `target`, and that mode decides how
 * `parseNetworkResponse` reads the body and which screen it notifies. Parsing both notifies the
 * target and returns the same list to Volley: with cache headers on success, or as a `ParseError`
 * on failure. Each start time is joined to `datePrefix` and moved from UTC to the device zone
 * through one shared `SimpleDateFormat`.
 */
package app.predictions;

import app.callbacks.ShowCallback;
import app.items.LeagueHeader;
import entries.TipItem;
import app.items.TipLeagueHeader;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import app.platform.TaskRunnable;

import androidx.fragment.app.Fragment;

import com.zalnevan.Predictions;
import com.zalnevan.StartMainFragment;
import com.zalnevan.Tips;
import com.models.FreeMatch;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;

public final class PredictionLoader extends Request {
	/**
	 * Date text put before each start time, so it must fit the "yyyy-MM-d" part of `dateFormat`.
	 */
	public final String datePrefix;
	/**
	 * Shared by the three time converters, each of which switches its time zone twice per call.
	 */
	public final SimpleDateFormat dateFormat;
	/**
	 * Device time zone, read once when the request is built.
	 */
	public final TimeZone timeZone;
	/**
	 * Filled during parsing; the same list goes to the target and into the Volley response.
	 */
	public final ArrayList results;
	/**
	 * Cast back to the screen type that the mode's constructor accepted.
	 */
	public final Object target;
	// 0: predictions list, 1: start screen, 2: tips list
	public final int mode;

	/**
	 * Mode 0: league-grouped predictions for a `PredictionsCallback` target, which parsing later
	 * casts to `Predictions`.
	 */
	public PredictionLoader(String url, ShowCallback callback, String datePrefix, PredictionsCallback target) {
		super(url, callback);
		this.mode = 0;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-d HH:mm", Locale.ENGLISH);
		this.results = new ArrayList();

		this.target = target;
		this.timeZone = Calendar.getInstance().getTimeZone();
		this.datePrefix = datePrefix;
	}

	@Override
	public final Map getHeaders() {
		// All three branches send the same single User-Agent header, so the mode has no effect on
		// headers.
		switch (this.mode) {
		case 0: {
			HashMap headers = new HashMap();
			headers.put("User-Agent", "sure.bet.predictions.taibet");
			return headers;
		}

		case 1: {
			HashMap headers = new HashMap();
			headers.put("User-Agent", "sure.bet.predictions.taibet");
			return headers;
		}

		default: {
			HashMap headers = new HashMap();
			headers.put("User-Agent", "sure.bet.predictions.taibet");
			return headers;
		}
		}
	}

	@Override
	protected final Response parseNetworkResponse(NetworkResponse response) {
		switch (this.mode) {
			case 0: {
				PredictionsCallback ref = (PredictionsCallback) this.target;
				ArrayList results = this.results;
				try {
					// The body must be a UTF-8 JSON array of leagues, each with "name" and
					// "matches"; a missing key throws and ends in the catch below.
					JSONArray array = new JSONArray(new String((byte[]) response.data, StandardCharsets.UTF_8));

					for (int i = 0; i < array.length(); ++i) {
						LeagueHeader header = new LeagueHeader();
						header.name = array.getJSONObject(i).getString("name");
						// Each header goes in before its own matches, giving a flat list such as
						// [league A, match, match, league B, match].
						results.add(header);
						JSONArray matches = array.getJSONObject(i).getJSONArray("matches");

						for (int k = 0; k < matches.length(); ++k) {
							FreeMatch match = new FreeMatch();
							match.homeTeam = matches.getJSONObject(k).getString("hteam");
							match.awayTeam = matches.getJSONObject(k).getString("ateam");
							match.homeLogo = matches.getJSONObject(k).getString("hicon");
							match.awayLogo = matches.getJSONObject(k).getString("aicon");
							// Null when the time text does not parse, because `toLocalTime`
							// returns null in that case.
							match.startTime = this.toLocalTime(matches.getJSONObject(k).getString("start_time"));
							String prediction = matches.getJSONObject(k).getString("prediction");
							// For example "W_D_L" becomes three entries; `homeForm` and
							// `primaryForm` point to the same array object.
							match.homeForm = match.primaryForm = matches.getJSONObject(k).getString("home_form").split("_");
							match.awayForm = match.secondaryForm = matches.getJSONObject(k).getString("away_form").split("_");
							match.tipReasoning = matches.getJSONObject(k).getString("tip_reasoning");
							match.details = matches.getJSONObject(k).getString("details");
							match.prediction = prediction;
							results.add(match);
						}
					}

					// A league with no matches still adds its header, so the flag is true whenever
					// any league is present.
					if (results.size() > 0) {
						Fragment fragment = (Predictions) ref;
						// The fragment is updated through `runOnUiThread` rather than from the
						// thread running this parse.
						fragment.requireActivity().runOnUiThread(new TaskRunnable(2, fragment, results, true));
					} else {
						Fragment fragment = (Predictions) ref;
						fragment.requireActivity().runOnUiThread(new TaskRunnable(2, fragment, results, false));
					}
				} catch (Exception e) {
					e.getMessage();
					Fragment fragment = (Predictions) ref;
					// Items added before the exception stay in `results` and go to the screen,
					// marked false.
					fragment.requireActivity().runOnUiThread(new TaskRunnable(2, fragment, results, false));
					// A failed parse is an error, so the partial list is not cached.
					return Response.error(new ParseError(e));
				}

				// Only a parsed answer gets here with its cache entry.
				Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
				return Response.success(results, cacheEntry);
			}
			case 1: {
				StartMainFragment ref = (StartMainFragment) this.target;
				ArrayList results = this.results;
				try {
					JSONArray array = new JSONArray(new String((byte[]) response.data, StandardCharsets.UTF_8));

					for (int i = 0; i < array.length(); ++i) {
						FreeMatch match = new FreeMatch();
						match.homeTeam = array.getJSONObject(i).getString("hteam");
						match.awayTeam = array.getJSONObject(i).getString("ateam");
						match.homeLogo = array.getJSONObject(i).getString("hicon");
						match.awayLogo = array.getJSONObject(i).getString("aicon");
						// The quiet converter leaves `startTime` null on a bad time and logs
						// nothing.
						match.startTime = this.toLocalTimeQuiet(array.getJSONObject(i).getString("start_time"));
						String prediction = array.getJSONObject(i).getString("prediction");
						match.homeForm = array.getJSONObject(i).getString("home_form").split("_");
						match.awayForm = array.getJSONObject(i).getString("away_form").split("_");
						match.tipReasoning = array.getJSONObject(i).getString("tip_reasoning");
						match.details = array.getJSONObject(i).getString("details");
						match.prediction = prediction;
						results.add(match);
					}

					if (results.size() > 0) {
						StartMainFragment fragment = (StartMainFragment) ref;
						// `displayItems` is called directly, without posting through
						// `runOnUiThread` as modes 0 and 2 do.
						fragment.displayItems(results, true);
					} else {
						StartMainFragment fragment = (StartMainFragment) ref;
						fragment.displayItems(results, false);
					}
				} catch (Exception e) {
					e.getMessage();
					StartMainFragment fragment = (StartMainFragment) ref;
					fragment.displayItems(results, false);
					return Response.error(new ParseError(e));
				}

				Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
				return Response.success(results, cacheEntry);
			}
			default: {
				Tips tips = (Tips) this.target;
				ArrayList results = this.results;
				try {
					JSONArray array = new JSONArray(new String((byte[]) response.data, StandardCharsets.UTF_8));

					for (int i = 0; i < array.length(); ++i) {
						TipLeagueHeader header = new TipLeagueHeader();
						header.name = array.getJSONObject(i).getString("name");
						results.add(header);
						JSONArray matches = array.getJSONObject(i).getJSONArray("matches");

						for (int k = 0; k < matches.length(); ++k) {
							TipItem item = new TipItem();
							// Tips use the keys "home", "away" and "tip" instead of the match keys
							// read in the other modes.
							item.homeTeam = matches.getJSONObject(k).getString("home");
							item.awayTeam = matches.getJSONObject(k).getString("away");
							item.startTime = this.toLocalTimeLogged(matches.getJSONObject(k).getString("start_time"));
							item.tip = matches.getJSONObject(k).getString("tip");

							// Both keys are read but not stored; because `getString` throws when a
							// key is missing, they are still required for the parse to succeed.
							String scores = matches.getJSONObject(k).getString("scores");
							String status = matches.getJSONObject(k).getString("status");
							results.add(item);
						}
					}

					if (results.size() > 0) {
						Fragment fragment = (Tips) tips;
						fragment.requireActivity().runOnUiThread(new TaskRunnable(3, fragment, results, true));
					} else {
						Fragment fragment = (Tips) tips;
						fragment.requireActivity().runOnUiThread(new TaskRunnable(3, fragment, results, false));
					}
				} catch (Exception e) {
					e.getMessage();
					Fragment fragment = (Tips) tips;
					fragment.requireActivity().runOnUiThread(new TaskRunnable(3, fragment, results, false));
					return Response.error(new ParseError(e));
				}

				Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
				return Response.success(results, cacheEntry);
			}
		}
	}

	@Override
	protected final void deliverResponse(Object response) {
		switch (this.mode) {
			case 0 : {
				ArrayList results = (ArrayList) response;
				return;
			}
			case 1 : {
				ArrayList results = (ArrayList) response;
				return;
			}
			default : {
				ArrayList result = (ArrayList) response;
				return;
			}
		}
	}


	/**
	 * Mode 1: a flat array of matches with no league headers, for the start screen.
	 */
	public PredictionLoader(String url, ShowCallback callback, String datePrefix, StartMainFragment target) {
		super(url, callback);
		this.mode = 1;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-d HH:mm", Locale.ENGLISH);
		this.results = new ArrayList();

		this.target = target;
		this.timeZone = Calendar.getInstance().getTimeZone();
		this.datePrefix = datePrefix;
	}

	/**
	 * Mode 2: league-grouped tips for the `Tips` screen.
	 */
	public PredictionLoader(String url, ShowCallback callback, String datePrefix, Tips target) {
		super(url, callback);
		this.mode = 2;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-d HH:mm", Locale.ENGLISH);
		this.results = new ArrayList();

		this.target = target;
		this.timeZone = Calendar.getInstance().getTimeZone();
		this.datePrefix = datePrefix;
	}

	// Reads a UTC "HH:mm" start time on the prefix date and returns it as local "HH:mm".
	public String toLocalTime(String startTime) {
		String dateTime = this.datePrefix + " " + startTime;
		DateFormat format = this.dateFormat;
		try {
			// The format must be set back to UTC here, because the previous call left it in the
			// local zone.
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = format.parse(dateTime);
			format.setTimeZone(this.timeZone);
			// For example "18:30" UTC on a device at UTC+2 gives "20:30"; at "23:30" it gives
			// "01:30", and the next day's date is dropped.
			return format.format(date).split(" ")[1];
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same conversion as `toLocalTime`, but a parse failure returns null without printing a stack
	 * trace.
	 */
	public String toLocalTimeQuiet(String startTime) {
		String dateTime = this.datePrefix + " " + startTime;
		DateFormat format = this.dateFormat;
		try {
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = format.parse(dateTime);
			format.setTimeZone(this.timeZone);
			return format.format(date).split(" ")[1];
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Same conversion and stack-trace logging as `toLocalTime`; only the tips branch uses it.
	 */
	public String toLocalTimeLogged(String startTime) {
		String dateTime = this.datePrefix + " " + startTime;
		DateFormat format = this.dateFormat;
		try {
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = format.parse(dateTime);
			format.setTimeZone(this.timeZone);
			return format.format(date).split(" ")[1];
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
