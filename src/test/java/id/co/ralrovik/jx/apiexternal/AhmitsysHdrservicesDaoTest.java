/*
 * Checks the header DAO's lookups against headers staged through ApiExternalService and the
 * settings rows loaded by stubs/. Each test stages its own header with a distinct target or
 * module, so tests do not share rows. getMdParam and getHeadersServices read settings of a target
 * and module, and the tests pin down how each reports a missing value.
 */
package id.co.ralrovik.jx.apiexternal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import id.co.ralrovik.jx.apiexternal.dao.AhmitsysHdrservicesDao;
import id.co.ralrovik.jx.apiexternal.service.ApiExternalService;
import id.co.ralrovik.jx.uam.app000.vo.VoApiExternal;
import id.co.ralrovik.jx.uam.app000.vo.VoDtlServices;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONValue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * The header DAO's lookups, over headers staged by the service and the settings rows of stubs/.
 */
@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class AhmitsysHdrservicesDaoTest {

	@Autowired
	private AhmitsysHdrservicesDao ahmitsysHdrservicesDao;

	@Autowired
	private ApiExternalService apiExternalService;

	@Autowired
	private DataSource dataSource;

	/**
	 * Stages three leads and returns only the header vid, element 0 of saveToStaging's result.
	 */
	private String stage(String vidto, String module, String url) {
		VoApiExternal vo = ApiExternalServiceTest.vo(vidto, module);
		vo.setUrl(url);
		return apiExternalService.saveToStaging(vo, (JSONArray) JSONValue.parse("[{\"n\":1},{\"n\":2},{\"n\":3}]")).get(0);
	}

	@Test
	void getDataHeadersGivesTheStoredUrlAndTarget() {
		// getDataHeaders gives back the URL and target stored on the staged header.
		VoApiExternal vo = ahmitsysHdrservicesDao.getDataHeaders(stage("HDR", "LEADS", "http://md.invalid/x"));
		assertEquals("http://md.invalid/x", vo.getUrl());
		assertEquals("HDR", vo.getVidto());
		// A header staged with a null URL reads back as an empty string.
		assertEquals("", ahmitsysHdrservicesDao.getDataHeaders(stage("HDR", "NOURL", null)).getUrl());
	}

	@Test
	void getMdParamGivesUrlKeyAndSecretWithNullForAMissingOne() {
		// The result is positional: URL, API key, secret.
		assertEquals(Arrays.asList("http://md.invalid/api/leads", "md-stub-key", "md-stub-secret"), ahmitsysHdrservicesDao.getMdParam("MD"));
		// Here a missing key comes back as null, unlike getHeadersServices below.
		assertEquals(Arrays.asList("http://md.invalid/api/leads", null, "md-stub-secret"), ahmitsysHdrservicesDao.getMdParam("NOKEY"));
	}

	@Test
	void getHeadersServicesReadsTheSettingsOfTargetAndModule() {
		// The settings of target MD and module RESULTS give URL, key, secret, both patterns and
		// both header names.
		VoApiExternal vo = ahmitsysHdrservicesDao.getHeadersServices(stage("MD", "RESULTS", null));
		assertEquals("http://md.invalid/api/results", vo.getUrl());
		assertEquals("md-stub-key", vo.getApikey());
		assertEquals("md-stub-secret", vo.getSecretkey());
		assertEquals("leads", vo.getRequestPattern());
		assertEquals("data/leads", vo.getResponsePattern());
		assertEquals("X-Api-Key", vo.getApikeyheader());
		assertEquals("X-Api-Token", vo.getApitokenheader());
		// A missing key reads back as an empty string here.
		assertEquals("", ahmitsysHdrservicesDao.getHeadersServices(stage("NOKEY", "LEADS", null)).getApikey());
		// Under module ONEHDR only one header name is set, so the token header name comes back
		// empty.
		assertEquals("", ahmitsysHdrservicesDao.getHeadersServices(stage("MD", "ONEHDR", null)).getApitokenheader());
	}

	@Test
	void getDtlServicesReturnsOnlyRowsNotYetAcceptedInStagingOrder() {
		String vid = stage("DTL", "LEADS", null);
		// Row 1 becomes Y, row 2 N, and row 3 keeps the status staging gave it.
		new JdbcTemplate(dataSource).update("UPDATE AHMITSYS_DTLSERVICES SET VSTATUS = CASE VID WHEN '1' THEN 'Y' ELSE 'N' END WHERE RSERV_VID = ? AND VID <> '3'", vid);
		List<String> pending = ahmitsysHdrservicesDao.getDtlServices(vid).stream().map(VoDtlServices::getVid).collect(Collectors.toList());
		// Row 1 is dropped as accepted; rows 2 and 3 stay pending, in staging order.
		assertEquals(Arrays.asList("2", "3"), pending);
	}
}
