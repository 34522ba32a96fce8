/*
 * Exercises staging and dispatch end to end through the shipped Spring context, the PostgreSQL
 * schema and the MD service run by stubs/start. The tests stage leads, dispatch them, then read
 * AHMITSYS_HDRSERVICES and AHMITSYS_DTLSERVICES back with plain JDBC. Every test stages under its
 * own target and module and keys its reads by the new header vid, so rows left by earlier runs do
 * not interfere.
 */
package id.co.ralrovik.jx.apiexternal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.ralrovik.jx.apiexternal.service.ApiExternalService;
import id.co.ralrovik.jx.uam.app000.vo.VoApiExternal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Staging and dispatch through the shipped context, PostgreSQL and the MD stand-in (stubs/start).
 */
@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class ApiExternalServiceTest {

	/**
	 * GOOD is accepted by MD; BAD, with an empty name and a non-digit phone, is refused.
	 */
	private static final String GOOD = "{\"name\":\"Ani\",\"phone\":\"0811\"}";
	private static final String BAD = "{\"name\":\"\",\"phone\":\"08x\"}";

	@Autowired
	private ApiExternalService apiExternalService;

	/**
	 * Built from the context's DataSource, so reads see what the service committed.
	 */
	private JdbcTemplate jdbc;

	/**
	 * The proxy settings of the shipped properties, passed on by the payload test.
	 */
	@Value("${proxy-server}")
	private String proxyServer;

	@Value("${proxy-port}")
	private int proxyPort;

	@Autowired
	void setDataSource(DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	/**
	 * Staging status N marks rows as not yet sent.
	 */
	static VoApiExternal vo(String vidto, String module) {
		VoApiExternal vo = new VoApiExternal();
		vo.setVidto(vidto);
		vo.setModule(module);
		vo.setVidfrom("TEST");
		vo.setVstatus("N");
		return vo;
	}

	/**
	 * Joins the lead texts into one JSON array and returns the header vid.
	 */
	private String stage(String vidto, String module, String... leads) {
		return apiExternalService.saveToStaging(vo(vidto, module), (JSONArray) JSONValue.parse("[" + String.join(",", leads) + "]")).get(0);
	}

	/**
	 * Ordered by VID, so the list lines up with the leads' staging order.
	 */
	private List<String> column(String column, String vid) {
		return jdbc.queryForList("SELECT " + column + " FROM AHMITSYS_DTLSERVICES WHERE RSERV_VID = ? ORDER BY VID", String.class, vid);
	}

	private Map<String, Object> header(String vid) {
		return jdbc.queryForMap("SELECT * FROM AHMITSYS_HDRSERVICES WHERE VID = ?", vid);
	}

	@Test
	void sha256HashingGivesTheHexDigest() {
		// The expected value is the lowercase hex SHA-256 of "abc".
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", apiExternalService.sha256Hashing("abc"));
	}

	@Test
	void saveToStagingStoresAnObjectAsHeaderAndDetailOne() {
		List<String> ids = apiExternalService.saveToStaging(vo("OBJ", "LEADS"), (JSONObject) JSONValue.parse(GOOD));
		// The header vid is target, module and 17 digits; one JSON object makes one detail row,
		// "1".
		assertTrue(ids.get(0).matches("OBJ-LEADS-\\d{17}"), ids.get(0));
		assertEquals("1", ids.get(1));
		assertEquals("OBJ", header(ids.get(0)).get("vidto"));
		// Compared as parsed JSON, so key order and spacing in VDATA do not matter.
		assertEquals(JSONValue.parse(GOOD), JSONValue.parse(column("VDATA", ids.get(0)).get(0)));
	}

	@Test
	void saveToStagingStoresOneDetailRowPerArrayElement() {
		// Details are numbered from 1 and store each element as compact JSON text.
		String vid = stage("ARR", "LEADS", "{\"n\":1}", "{\"n\":2}", "{\"n\":3}");
		assertEquals(Arrays.asList("1", "2", "3"), column("VID", vid));
		assertEquals(Arrays.asList("{\"n\":1}", "{\"n\":2}", "{\"n\":3}"), column("VDATA", vid));
	}

	@Test
	void saveToStagingMarksEachResponseByItsErrorMessage() {
		List<Map<String, Object>> requests = Collections.singletonList(Collections.singletonMap("name", "Ani"));
		List<Map<String, Object>> responses = Arrays.asList(Collections.singletonMap("errorMessage", ""),
				Collections.singletonMap("errorMessage", Collections.singletonList("phone is empty")));
		// Each response is marked Y when its errorMessage is empty and N otherwise; with one
		// request and two responses two detail rows are written.
		String vid = apiExternalService.saveToStaging(vo("RSP", "LEADS"), requests, responses).get(0);
		assertEquals("200", header(vid).get("vstatus"));
		assertEquals(Arrays.asList("Y", "N"), column("VSTATUS", vid));
		// The error list's element is stored as JSON text, quotes included.
		assertEquals("\"phone is empty\"", column("VERRORMSG", vid).get(1));

		// With the staging status Y every row is Y and VDATA holds the requests.
		VoApiExternal accepted = vo("RSP", "ALL");
		accepted.setVstatus("Y");
		List<Map<String, Object>> pair = Arrays.asList(requests.get(0), Collections.singletonMap("name", "Budi"));
		String all = apiExternalService.saveToStaging(accepted, pair, responses).get(0);
		assertEquals(Arrays.asList("Y", "Y"), column("VSTATUS", all));
		assertEquals(Arrays.asList("{\"name\":\"Ani\"}", "{\"name\":\"Budi\"}"), column("VDATA", all));

		// Empty lists stage only the header, so just its vid is returned.
		List<String> none = apiExternalService.saveToStaging(vo("RSP", "NONE"), Collections.emptyList(), Collections.emptyList());
		assertEquals(1, none.size());
		assertEquals("200", header(none.get(0)).get("vstatus"));
	}

	@Test
	void dispatchToMDRecordsEachLeadOnItsRowAndCountsItOnce() {
		// Alternating leads give alternating results, each recorded on its own row.
		String vid = stage("MD", "LEADS", GOOD, BAD, GOOD, BAD);
		apiExternalService.dispatchToMD(vid);
		assertEquals(Arrays.asList("Y", "N", "Y", "N"), column("VSTATUS", vid));
		assertTrue(column("VERRORMSG", vid).get(1).contains("phone '08x' is not a number of digits"));
		Map<String, Object> header = header(vid);
		assertEquals("200", header.get("vstatus"));
		// The counts come back as Long; each lead is counted once, 2 accepted and 2 refused.
		assertEquals(2L, header.get("nrecok"));
		assertEquals(2L, header.get("nrecnok"));
		assertNotNull(header.get("dstart"));
		assertNotNull(header.get("dfinish"));
		assertTrue((Long) header.get("nexectime") >= 0);
		// Dispatch must leave the JVM property https.protocols unset.
		assertNull(System.getProperty("https.protocols"));
	}

	@Test
	void dispatchToMDReadsDataAsAnArrayOfResults() {
		// Modules RESULTS and OUTCOME read MD's data field as an array of results and still map
		// them back to the right rows.
		String vid = stage("MD", "RESULTS", BAD, GOOD);
		apiExternalService.dispatchToMD(vid);
		assertEquals(Arrays.asList("N", "Y"), column("VSTATUS", vid));
		assertEquals(1L, header(vid).get("nrecok"));
		assertEquals(1L, header(vid).get("nrecnok"));

		vid = stage("MD", "OUTCOME", BAD, GOOD);
		apiExternalService.dispatchToMD(vid);
		assertEquals(Arrays.asList("N", "Y"), column("VSTATUS", vid));
	}

	@Test
	void dispatchToMDRecordsTheErrorPaths() {
		// Each case is target, module, expected header status and error text: an empty setting
		// stops before sending with -2, a wrong secret gives 401, and a 200 reply without the lead
		// array fails every row.
		String[][] cases = { { "NOKEY", "LEADS", "-2", "there is an empty setting data" }, { "BADSECRET", "LEADS", "401", "Unauthorized" },
				{ "MD", "PROSPECTS", "200", "no lead array found" }, { "MD", "NOLIST", "200", "\"leads\":[" } };
		for (String[] c : cases) {
			String vid = stage(c[0], c[1], GOOD, GOOD);
			apiExternalService.dispatchToMD(vid);
			assertEquals(c[2], header(vid).get("vstatus"), c[0]);
			assertEquals(2L, header(vid).get("nrecnok"), c[0]);
			assertEquals(Arrays.asList("N", "N"), column("VSTATUS", vid), c[0]);
			assertTrue(column("VERRORMSG", vid).get(0).contains(c[3]), column("VERRORMSG", vid).get(0));
		}
		// A lead that is a bare number instead of an object gives header status 500.
		String vid = stage("MD", "LEADS", GOOD, "42");
		apiExternalService.dispatchToMD(vid);
		assertEquals("500", header(vid).get("vstatus"));
	}

	@Test
	void dispatchToMDPostsTheCallersPayload() {
		String vid = stage("MD", "LEADS", BAD, GOOD);
		// Seconds since the epoch, the same value sent as X-Request-Time.
		String time = String.valueOf(System.currentTimeMillis() / 1000L);
		VoApiExternal vo = vo("MD", "LEADS");
		vo.setUrl("http://md.invalid/api/leads");
		vo.setPROXY_URL(proxyServer);
		vo.setPROXY_PORT(proxyPort);
		HttpHeaders headers = new HttpHeaders();
		headers.add("Content-Type", "application/json");
		headers.add("X-Request-Time", time);
		headers.add("X-Api-Key", "md-stub-key");
		// The token is the SHA-256 hex of key, secret and time concatenated.
		headers.add("X-Api-Token", apiExternalService.sha256Hashing("md-stub-key" + "md-stub-secret" + time));
		vo.setHeaders(headers);
		JSONObject payload = (JSONObject) JSONValue.parse("{\"leads\":[" + BAD + "," + GOOD + "]}");

		// The payload holds two leads and 2 is passed as the last argument; the raw response body
		// is returned and the results are still recorded on the staged rows.
		String body = apiExternalService.dispatchToMD(vo, payload, vid, 2);
		assertTrue(body.contains("\"status\":1"), body);
		assertEquals(Arrays.asList("N", "Y"), column("VSTATUS", vid));
		assertEquals("200", header(vid).get("vstatus"));
		assertEquals(1L, header(vid).get("nrecok"));
	}
}
