/*
 * Stages outbound API payloads in a header table and a detail table, then posts them to an
 * external endpoint and writes the outcome back per row. The saveToStaging overloads create one
 * header row with a generated id plus its detail rows, and return the header id followed by each
 * detail key. dispatchToMD(String) later reloads that header's settings and details and joins the
 * detail data into one JSON array. It signs the request with a time-stamped SHA-256 token, posts
 * it through the proxied client built by prepareConnection, marks each detail row from the
 * accepted flag in the reply, and stores the status code, timing and accepted/rejected counts on
 * the header. The other dispatchToMD overload posts a payload and headers built by the caller and
 * updates rows the same way from data.leads.
 */
package id.co.ralrovik.jx.apiexternal.service.impl;

import com.google.gson.Gson;

import id.co.ralrovik.jx.apiexternal.dao.AhmitsysDtlservicesDao;
import id.co.ralrovik.jx.apiexternal.dao.AhmitsysHdrservicesDao;
import id.co.ralrovik.jx.apiexternal.service.ApiExternalService;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysDtlservices;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysDtlservicesPK;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysHdrservices;
import id.co.ralrovik.jx.uam.app000.vo.VoApiExternal;
import id.co.ralrovik.jx.uam.app000.vo.VoDtlServices;
import id.co.ralrovik.jxf.security.TokenPstUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.parser.JSONParser;
import net.minidev.json.parser.ParseException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.HttpHost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.ProxyAuthenticationStrategy;
import org.apache.http.ssl.SSLContexts;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

/**
 * The class default is a read-only transaction, and each method that writes to the two tables
 * declares readOnly = false itself, so a new method that saves or updates rows needs the same
 * annotation.
 */
@Transactional(readOnly = true)
@Service(value = "apiExternalService")
public class ApiExternalServiceImpl implements ApiExternalService {

    @Autowired
    @Qualifier("ahmitsysHdrservicesDao")
    private AhmitsysHdrservicesDao ahmitsysHdrservicesDao;

    @Autowired
    @Qualifier("ahmitsysDtlservicesDao")
    private AhmitsysDtlservicesDao ahmitsysDtlservicesDao;

    @Autowired
    @Qualifier("tokenPstUtil")
    private TokenPstUtil tokenPstUtil;

    public TokenPstUtil getTokenPstUtil() {
        return tokenPstUtil;
    }

    public void setTokenPstUtil(TokenPstUtil tokenPstUtil) {
        this.tokenPstUtil = tokenPstUtil;
    }

    /**
     * Returns the 64-character lowercase hex SHA-256 of the UTF-8 bytes of data;
     * dispatchToMD(String) hashes api key + secret key + request time with it to fill the token
     * header.
     */
    @Override
    public String sha256Hashing(final String data) {
        return DigestUtils.sha256Hex(data);
    }

    /**
     * DateTimeFormatter is immutable, so this one instance can format header ids for concurrent
     * calls on the singleton service; the pattern yields 17 digits, from the year down to
     * milliseconds.
     */
    private final DateTimeFormatter timestampFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

    /**
     * The port is kept as text and parsed with Integer.parseInt on each dispatchToMD(String) call,
     * so a non-numeric proxy-port value throws there, before any row is read for sending or any
     * request is made.
     */
    @Value("${proxy-server}")
    private String proxyServer;

    @Value("${proxy-port}")
    private String proxyPort;
    
    /**
     * Builds a new RestTemplate for each dispatch, backed by an Apache HttpClient that routes
     * through vo's proxy and uses vo's connect timeout; vo.getPROXY_URL() and vo.getPROXY_PORT()
     * must be filled before the call, which dispatchToMD(String) does from the properties and the
     * other overload leaves to its caller.
     */
    private RestTemplate prepareConnection(VoApiExternal vo) {

        RestTemplate restTemplate = new RestTemplate();

        SSLContext sslContext = SSLContexts.createDefault();

        // TLS is limited to versions 1.2 and 1.3, with the platform default trust material and the
        // default hostname check, so a server offering only older protocol versions fails the
        // handshake.
        SSLConnectionSocketFactory sslConnection = new SSLConnectionSocketFactory(sslContext, new String[]{"TLSv1.2", "TLSv1.3"}, null, SSLConnectionSocketFactory.getDefaultHostnameVerifier());

        HttpClientBuilder httpClients = HttpClients.custom();
        httpClients.setSSLSocketFactory(sslConnection);
        httpClients.useSystemProperties();
        // A proxy set directly on the builder replaces any proxy the system properties would pick,
        // so every request from this client goes to vo's proxy host and port.
        httpClients.setProxy(new HttpHost(vo.getPROXY_URL(), vo.getPROXY_PORT()));
        httpClients.setProxyAuthenticationStrategy(new ProxyAuthenticationStrategy());
        CloseableHttpClient client = httpClients.build();
        HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();

        requestFactory.setHttpClient(client);
        // Only the connect timeout comes from vo; the time allowed to read the response stays at
        // the factory default.
        requestFactory.setConnectTimeout(vo.getTimeout());
        restTemplate.setRequestFactory(requestFactory);

        return restTemplate;
    }

    /**
     * Saves one header row and one detail row holding the whole object as text, and returns the
     * header id followed by the detail key.
     */
    @Override
    @Transactional(readOnly = false)
    public List<String> saveToStaging(VoApiExternal vo, JSONObject data) {

        List<String> result = new ArrayList<>();
        AhmitsysHdrservices ahmitsysHdrservices = new AhmitsysHdrservices();
        AhmitsysDtlservices ahmitsysDtlservices = new AhmitsysDtlservices();

        // The header id is vidto, module and the millisecond stamp joined by dashes, e.g. vidto A
        // and module B give A-B- followed by 17 digits; two calls with the same vidto and module
        // in the same millisecond yield the same id.
        String vid = vo.getVidto() + "-" + vo.getModule() + "-" + timestampFormat.format(LocalDateTime.now());

        ahmitsysHdrservices.setVid(vid);
        ahmitsysHdrservices.setVurl(vo.getUrl());
        ahmitsysHdrservices.setVmodule(vo.getModule());
        ahmitsysHdrservices.setVmethod(vo.getMethod());
        ahmitsysHdrservices.setVfiletype(vo.getFileType());
        ahmitsysHdrservices.setVidfrom(vo.getVidfrom());
        ahmitsysHdrservices.setVidto(vo.getVidto());
        ahmitsysHdrservices.setNrec(vo.getNrec());
        ahmitsysHdrservices.setNrecok(vo.getNrecok());
        ahmitsysHdrservices.setNrecnok(vo.getNrecnok());
        ahmitsysHdrservices.setCreateBy("SYSTEM");
        ahmitsysHdrservices.setCreateDate(new Date());
        ahmitsysHdrservices.setVparam1(vo.getRequestPattern());
        ahmitsysHdrservices.setVparam2(vo.getResponsePattern());

        // The header is saved first because every detail row carries its id as rvid in the
        // composite key.
        ahmitsysHdrservicesDao.save(ahmitsysHdrservices, "SYSTEM");
        result.add(vid);
        AhmitsysDtlservicesPK ahmitsysDtlservicesPK = new AhmitsysDtlservicesPK();
        // The detail key is the text of one more than what generateDtlUid returns for this header
        // id.
        String vidDtl = String.valueOf(ahmitsysDtlservicesDao.generateDtlUid(vid) + 1);
        ahmitsysDtlservicesPK.setVid(vidDtl);
        ahmitsysDtlservicesPK.setRvid(vid);
        ahmitsysDtlservices.setAhmitsysDtlservicesPK(ahmitsysDtlservicesPK);
        ahmitsysDtlservices.setVdata(data.toString());
        ahmitsysDtlservicesDao.save(ahmitsysDtlservices, "SYSTEM");
        ahmitsysDtlservicesDao.flush();
        result.add(vidDtl);

        return result;
    }

    @Override
    @Transactional(readOnly = false)
    public List<String> saveToStaging(VoApiExternal vo, JSONArray data) {

        List<String> result = new ArrayList<>();
        AhmitsysHdrservices ahmitsysHdrservices = new AhmitsysHdrservices();

        String vid = vo.getVidto() + "-" + vo.getModule() + "-" + timestampFormat.format(LocalDateTime.now());

        ahmitsysHdrservices.setVid(vid);
        ahmitsysHdrservices.setVurl(vo.getUrl());
        ahmitsysHdrservices.setVmodule(vo.getModule());
        ahmitsysHdrservices.setVmethod(vo.getMethod());
        ahmitsysHdrservices.setVfiletype(vo.getFileType());
        ahmitsysHdrservices.setVidfrom(vo.getVidfrom());
        ahmitsysHdrservices.setVidto(vo.getVidto());
        ahmitsysHdrservices.setNrec(vo.getNrec());
        ahmitsysHdrservices.setNrecok(vo.getNrecok());
        ahmitsysHdrservices.setNrecnok(vo.getNrecnok());
        ahmitsysHdrservices.setCreateBy("SYSTEM");
        ahmitsysHdrservices.setCreateDate(new Date());
        ahmitsysHdrservices.setVparam1(vo.getRequestPattern());
        ahmitsysHdrservices.setVparam2(vo.getResponsePattern());

        ahmitsysHdrservicesDao.save(ahmitsysHdrservices, "SYSTEM");
        result.add(vid);
        for (int n = 0; n < data.size(); n++) {
            AhmitsysDtlservices ahmitsysDtlservices = new AhmitsysDtlservices();
            AhmitsysDtlservicesPK ahmitsysDtlservicesPK = new AhmitsysDtlservicesPK();
            // The key for each element is asked from generateDtlUid(vid) afresh, and the previous
            // row has already been saved and flushed at that point, so the keys depend on this
            // save-then-flush order inside the loop.
            String vidDtl = String.valueOf(ahmitsysDtlservicesDao.generateDtlUid(vid) + 1);
            ahmitsysDtlservicesPK.setVid(vidDtl);
            ahmitsysDtlservicesPK.setRvid(vid);
            ahmitsysDtlservices.setAhmitsysDtlservicesPK(ahmitsysDtlservicesPK);
            ahmitsysDtlservices.setVdata(data.get(n).toString());
            ahmitsysDtlservices.setCreateBy("SYSTEM");
            ahmitsysDtlservices.setCreateDate(new Date());
            ahmitsysDtlservicesDao.save(ahmitsysDtlservices, "SYSTEM");
            ahmitsysDtlservicesDao.flush();
            result.add(vidDtl);
        }

        return result;
    }

    @Override
    @Transactional(readOnly = false)
    public List<String> saveToStaging(VoApiExternal vo, List requestList, List responseList) {

        List<String> result = new ArrayList<>();
        JSONParser parser;
        JSONObject jsonResponse = new JSONObject();
        String errorMessage = "";

        // Gson writes each List as a JSON array, so the casts of the parsed text to JSONArray
        // below hold for any list.
        String requestBody = new Gson().toJson(requestList);
        String responseBody = new Gson().toJson(responseList);
        System.out.println("REQUEST 1" + requestList.toString());
        System.out.println("REQUEST 2" + responseList.toString());

        JSONArray requestData = new JSONArray();
        JSONArray responseData = new JSONArray();

        parser = new JSONParser();

        try {
            // An empty list is not parsed and leaves its JSONArray empty; with no responses the
            // loop below saves no detail rows, whatever the request list holds.
            if (requestList.size() > 0) {
                requestData = (JSONArray) parser.parse(requestBody);
            }

            if (responseList.size() > 0) {
                responseData = (JSONArray) parser.parse(responseBody);
            }
        } catch (ParseException ex) {
            Logger.getLogger(ApiExternalServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        AhmitsysHdrservices ahmitsysHdrservices = new AhmitsysHdrservices();

        String vid = vo.getVidto() + "-" + vo.getModule() + "-" + timestampFormat.format(LocalDateTime.now());

        ahmitsysHdrservices.setVid(vid);
        ahmitsysHdrservices.setVurl(vo.getUrl());
        ahmitsysHdrservices.setVmodule(vo.getModule());
        ahmitsysHdrservices.setVmethod(vo.getMethod());
        ahmitsysHdrservices.setVfiletype(vo.getFileType());
        ahmitsysHdrservices.setVidfrom(vo.getVidfrom());
        ahmitsysHdrservices.setVidto(vo.getVidto());
        ahmitsysHdrservices.setNrec(vo.getNrec());
        ahmitsysHdrservices.setNrecok(vo.getNrecok());
        ahmitsysHdrservices.setNrecnok(vo.getNrecnok());
        ahmitsysHdrservices.setDstart(vo.getDstart());
        ahmitsysHdrservices.setDfinish(vo.getDfinish());
        ahmitsysHdrservices.setNexectime(vo.getNexectime());
        // The header status is always stored as 200 here, whatever the individual responses
        // report.
        ahmitsysHdrservices.setVstatus("200");
        ahmitsysHdrservices.setCreateBy("SYSTEM");
        ahmitsysHdrservices.setCreateDate(new Date());

        ahmitsysHdrservicesDao.save(ahmitsysHdrservices, "SYSTEM");
        result.add(vid);
        for (int n = 0; n < responseData.size(); n++) {
            AhmitsysDtlservices ahmitsysDtlservices = new AhmitsysDtlservices();
            AhmitsysDtlservicesPK ahmitsysDtlservicesPK = new AhmitsysDtlservicesPK();
            // Detail keys here are simply 1, 2, 3 … by position in the response array and are not
            // taken from generateDtlUid, so they match the j + 1 keys dispatchToMD looks up.
            String vidDtl = String.valueOf(n + 1);
            ahmitsysDtlservicesPK.setVid(vidDtl);
            ahmitsysDtlservicesPK.setRvid(vid);
            ahmitsysDtlservices.setAhmitsysDtlservicesPK(ahmitsysDtlservicesPK);
            // row n holds request n where requests and responses pair, else the whole request list
            ahmitsysDtlservices.setVdata(requestData.size() == responseData.size() ? requestData.get(n).toString() : requestData.toString());

            // When vo's status is Y every row is marked accepted without reading its response.
            if (vo.getVstatus().equals("Y")) {
                ahmitsysDtlservices.setVstatus("Y");
            } else {
                try {
                    // errorMessage is read from the response object and its square brackets
                    // removed, e.g. [invalid phone] becomes invalid phone, which is stored as the
                    // row's error text.
                    jsonResponse = (JSONObject) parser.parse(responseData.get(n).toString());
                    if (jsonResponse != null) {
                        errorMessage = jsonResponse.get("errorMessage").toString();
                        errorMessage = errorMessage.replace("[", "");
                        errorMessage = errorMessage.replace("]", "");
                        ahmitsysDtlservices.setVerrormsg(errorMessage);
                    }
                } catch (ParseException ex) {
                    Logger.getLogger(ApiExternalServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
                }
                // An empty message after stripping marks the row Y and any other text marks it N,
                // so a response with errorMessage [] counts as accepted.
                if (errorMessage == null || "".equals(errorMessage)) {
                    ahmitsysDtlservices.setVstatus("Y");
                } else {
                    ahmitsysDtlservices.setVstatus("N");
                }
            }

            ahmitsysDtlservices.setCreateBy("SYSTEM");
            ahmitsysDtlservices.setCreateDate(new Date());
            ahmitsysDtlservicesDao.save(ahmitsysDtlservices, "SYSTEM");
            ahmitsysDtlservicesDao.flush();
            result.add(vidDtl);
        }

        return result;
    }

    @Override
    @Transactional(readOnly = false)
    public void dispatchToMD(String vid) {

        String hasil = "";
        String code = "";
        String message = "";
        String responseStatus = "";
        boolean result = true;
        boolean dtlIsExist = false;

        HttpEntity<?> entity = null;
        ResponseEntity<String> response = null;
        long finishTime = 0, executeTime = 0, startTime = 0, unixTime = 0;
        JSONParser parser;
        boolean isArray = false;
        boolean isFullAccept = true;

        HttpHeaders httpHeader = new HttpHeaders();
        // The header row supplies url, api key, secret key, the two header names and the request
        // and response patterns; the detail rows supply the data, in the order getDtlServices
        // returns them.
        VoApiExternal vo = ahmitsysHdrservicesDao.getHeadersServices(vid);
        List<VoDtlServices> listDtlServices = ahmitsysHdrservicesDao.getDtlServices(vid);

        // The proxy stored with the header is replaced by the configured proxy-server and
        // proxy-port before the client is built.
        vo.setPROXY_URL(proxyServer);
        vo.setPROXY_PORT(Integer.parseInt(proxyPort));

        System.out.println("Proxy servernya " + vo.getPROXY_URL());
        System.out.println("Proxy portnya " + vo.getPROXY_PORT());

        JSONArray arrayData = new JSONArray();
        JSONArray jsonArrayHeader = new JSONArray();
        parser = new JSONParser();

        RestTemplate restObject = prepareConnection(vo);

        String data = "";

        // Detail data is joined with commas and no trailing comma, e.g. rows {"a":1} and {"b":2}
        // give {"a":1},{"b":2}.
        if (listDtlServices.size() > 0) {
            int i = 0;
            System.out.println("MASUK LIST DETAIL");
            for (VoDtlServices detail : listDtlServices) {
                data += detail.getVdata();
                if (i + 1 < listDtlServices.size()) {
                    data += ",";
                }
                i++;
            }
            dtlIsExist = true;
        } else {
            System.out.println("TIDAK MASUK LIST DETAIL");
        }
        if (dtlIsExist) {

            System.out.println("url md : " + vo.getUrl());
            System.out.println("1" + vo.getResponsePattern());
            System.out.println("1" + vo.getApikeyheader());
            System.out.println("1" + vo.getApitokenheader());
            // Any empty setting stops the send; hasil is set to -2 so the failure block below
            // reports code -2 with the settings message on every row.
            if (vo.getUrl().isEmpty() || vo.getApikey().isEmpty() || vo.getSecretkey().isEmpty() || vo.getResponsePattern().isEmpty() || vo.getApikeyheader().isEmpty() || vo.getApitokenheader().isEmpty()) {
                hasil = "-2";
                result = false;
                System.out.println("MASUK FALSE");
            }
            if (result) {
                System.out.println("MASUK TRUE");
                // The joined text is wrapped in square brackets unless it already starts with one,
                // turning {"a":1},{"b":2} into [{"a":1},{"b":2}] so it parses as one array.
                if (data.charAt(0) != '[') {
                    data = "[" + data + "]";
                }

                // If the text does not parse, the error is logged and the empty array created
                // earlier is what gets sent.
                try {
                    arrayData = (JSONArray) parser.parse(data);
                } catch (ParseException ex) {
                    Logger.getLogger(ApiExternalServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
                }

                // The request time is in whole seconds and is sent in X-Request-Time; the same
                // value is hashed into the token, so the receiver can recompute it from the key,
                // its secret and that header.
                unixTime = System.currentTimeMillis() / 1000L;
                httpHeader.add("X-Request-Time", String.valueOf(unixTime));
                httpHeader.add(vo.getApikeyheader(), vo.getApikey());
                // For api key k, secret key s and time 100 the token is the SHA-256 hex of the
                // text ks100.
                httpHeader.add(vo.getApitokenheader(), sha256Hashing(vo.getApikey() + vo.getSecretkey() + unixTime));
                httpHeader.add("Content-Type", "application/json");

                System.out.println("UnixTimeStamp : " + unixTime);

                // With a request pattern such as items the body becomes {"items":[...]}; with none
                // the bare array is sent.
                if (vo.getRequestPattern() != null && !"".equals(vo.getRequestPattern())) {
                    JSONObject singleData = new JSONObject();
                    singleData.put(vo.getRequestPattern(), arrayData);
                    entity = new HttpEntity<>(singleData, httpHeader);
                } else {
                    entity = new HttpEntity<>(arrayData, httpHeader);
                }

                System.out.println("ENTITY " + entity.getBody().toString());

                try {

                    startTime = System.currentTimeMillis();
                    System.out.println("UNIX EXEC " + startTime);
                    System.out.println("START EXEC " + startTime);

                    System.out.println("Start Response");

                    System.out.println("url" + vo.getUrl());
                    System.out.println("ENTITY " + entity.getBody().toString());

                    // RestTemplate's default error handler throws for 4xx and 5xx replies, so
                    // those reach the catch below, whose message then starts with the status code,
                    // e.g. 401 Unauthorized.
                    response = restObject.exchange(vo.getUrl(), HttpMethod.POST, entity, String.class);
                    System.out.println("Get Response");

                    if (response != null) {
                        System.out.println("RESPONSE NOT NULL");
                    } else {
                        System.out.println("RESPONSE IS NOT NULL");
                    }
                    System.out.println("RESPONSE " + response.getBody().toString());
                    // code keeps the HTTP status text, e.g. 200, and is written to the header
                    // unless a later step replaces it.
                    code = String.valueOf(response.getStatusCodeValue());
                    System.out.println("CODENYA " + code);
                    hasil = response.getBody().toString();
                    System.out.println("Hasil Response");
                    finishTime = System.currentTimeMillis();
                    executeTime = finishTime - startTime;
                    System.out.println("FINISH EXEC " + executeTime);
                    // the response pattern is a slash-separated path of keys in the response body
                    List<String> patternResponse = Arrays.asList(vo.getResponsePattern().split("/"));
                    JSONObject jsonResponse = new JSONObject();
                    JSONArray jsonArrayResponse = null;

                    System.out.println("Response Result " + hasil);

                    // A body that is not a JSON object sets code -200 and result false; parsing
                    // then goes on against the empty object.
                    try {
                        jsonResponse = (JSONObject) parser.parse(hasil);
                        System.out.println("Format response body awal sesuai");
                    } catch (ParseException pe) {
                        code = "-200";
                        result = false;
                        message = "Response body format not match with standard guide";
                        System.out.println("Format response body tidak sesuai");
                    }
                    // A status field equal to 0 means the endpoint rejected the batch; its message
                    // field becomes the text written to every detail row below.
                    responseStatus = String.valueOf(jsonResponse.get("status"));
                    if (responseStatus.equals("0")) {
                        message = (String) jsonResponse.get("message");
                        result = false;
                    } else {
                        System.out.println("Format response body sesuai 2");
                        // The first path segment must be a key of the response; its value decides
                        // the branch below, an array of entries or a single object.
                        if (jsonResponse.isEmpty() || !jsonResponse.containsKey(patternResponse.get(0))) {
                            message = (String) jsonResponse.get("message");
                            result = false;
                        } else {
                            System.out.println("JSON not null");
                            System.out.println("\"data\":");
                            Object formatJson = jsonResponse.get(patternResponse.get(0));
                            System.out.println("formatJSON " + formatJson);
                            if (formatJson instanceof JSONArray) {
                                isArray = true;
                            }
                        }
                    }

                    if (result) {
                       
                            // Object branch: the value under the first segment must hold the
                            // second segment, so the response pattern needs at least two segments,
                            // e.g. data/leads for {"data":{"leads":[...]}}.
                            if (isArray == false) {
                                jsonResponse = (JSONObject) jsonResponse.get(patternResponse.get(0));
                                System.out.println("Format response body sesuai 3");
                                if (jsonResponse.isEmpty() || !jsonResponse.containsKey(patternResponse.get(1))) {
                                    result = false;
                                    message = "the response body format was not found in the settings table";
                                    System.out.println("Format response body tidak sesuai 3");
                                } else {
                                    try {
                                        // A second-level value that is not an array sets code -200
                                        // and result false, but the rows and header are still
                                        // updated below with zero counts.
                                        jsonArrayResponse = (JSONArray) jsonResponse.get(patternResponse.get(1));
                                        System.out.println("Format response body array");
                                    } catch (Exception e) {
                                        code = "-200";
                                        result = false;
                                        message = "Response body format not match with standard guide";
                                        System.out.println("Format response body not array");
                                    }
                                    System.out.println("Format response body tidak sesuai 2");
                                }
                                System.out.println("Format response body sesuai 4");
                                int yes = 0, no = 0;
                                // lead j answers detail row j + 1, and each lead is counted once
                                if (jsonArrayResponse != null && jsonArrayResponse.size() > 0) {
                                    for (int j = 0; j < jsonArrayResponse.size(); j++) {
                                        try {
                                            jsonResponse = (JSONObject) parser.parse(jsonArrayResponse.get(j).toString());
                                        } catch (ParseException pe) {
                                            System.out.println("Format response body tidak sesuai 3");
                                            Logger.getLogger(ApiExternalServiceImpl.class.getName()).log(Level.SEVERE, null, pe);
                                        }
                                        // Only the exact text Y counts as accepted; any other
                                        // value of accepted, such as N or y, counts as rejected
                                        // and is stored as the row status as given.
                                        String status = jsonResponse.get("accepted").toString();
                                        if (status.equals("Y")) {
                                            yes++;
                                        } else {
                                            no++;
                                        }

                                        AhmitsysDtlservicesPK objPK = new AhmitsysDtlservicesPK();
                                        objPK.setVid(String.valueOf(j + 1));
                                        objPK.setRvid(vid);
                                        // A lead whose position has no detail row is still counted
                                        // in yes or no but updates nothing.
                                        AhmitsysDtlservices objUpdates = ahmitsysDtlservicesDao.findOne(objPK);
                                        if (objUpdates != null) {
                                            objUpdates.setVstatus(status);
                                            objUpdates.setVerrormsg(jsonResponse.toString());
                                            ahmitsysDtlservicesDao.update(objUpdates, "SYSTEM");
                                            ahmitsysDtlservicesDao.flush();
                                        }
                                    }
                                }
                                // On success the header gets the HTTP code, the send timing and
                                // the yes and no counts from the leads.
                                AhmitsysHdrservices ahmitsysHdrservices = ahmitsysHdrservicesDao.findOne(vid);
                                if (ahmitsysHdrservices != null) {
                                    ahmitsysHdrservices.setVstatus(code);
                                    ahmitsysHdrservices.setDstart(new Date(startTime));
                                    ahmitsysHdrservices.setDfinish(new Date(finishTime));
                                    ahmitsysHdrservices.setNexectime(executeTime);
                                    ahmitsysHdrservices.setNrecok(yes);
                                    ahmitsysHdrservices.setNrecnok(no);
                                    ahmitsysHdrservicesDao.update(ahmitsysHdrservices, "SYSTEM");
                                    ahmitsysDtlservicesDao.flush();
                                }

                            } else {
                                // Array branch: the first segment holds a list of entries, and
                                // each entry carries its own array of leads under the second
                                // segment.
                                int yes = 0, no = 0;
                                jsonArrayHeader = (JSONArray) jsonResponse.get(patternResponse.get(0));
                                System.out.println("JSONARRAY2 " + jsonArrayHeader.toString());

                                for (int i = 0; i < jsonArrayHeader.size(); i++) {
                                    System.out.println("data json array " + jsonArrayHeader.get(i).toString());
                                    jsonResponse = (JSONObject) jsonArrayHeader.get(i);

                                    if (!jsonResponse.get("result").toString().toLowerCase().contains("accept")) {
                                        isFullAccept = false;
                                    }

                                    System.out.println("isFullAccept " + isFullAccept);
                                    // Each entry's leads are matched to detail rows by their
                                    // position within that entry, starting again at row 1, while
                                    // yes and no keep adding up over all entries.
                                    jsonArrayResponse = (JSONArray) jsonResponse.get(patternResponse.get(1));
                                    System.out.println("JSON ARRAY RESPONSE " + jsonArrayResponse);
                                    System.out.println("JSON ARRAY RESPONSE SIZE " + jsonArrayResponse.size());
                                    String messageArr = "";

                                    for (int j = 0; j < jsonArrayResponse.size(); j++) {
                                        try {
                                            jsonResponse = (JSONObject) parser.parse(jsonArrayResponse.get(j).toString());
                                        } catch (ParseException pe) {
                                            System.out.println("Format response body tidak sesuai 3");
                                            System.out.println("pesan " + pe.getMessage());

                                        }
                                        String status = jsonResponse.get("accepted").toString();
                                        if (status.equals("Y")) {
                                            yes++;
                                        } else {
                                            no++;
                                        }
                                        // messageArr grows with each lead of the current entry, so
                                        // row j + 1 receives the text of leads 0 through j joined;
                                        // e.g. the second row gets the first and second leads'
                                        // JSON back to back.
                                        messageArr += jsonResponse.toString();
                                        AhmitsysDtlservicesPK objPK = new AhmitsysDtlservicesPK();
                                        objPK.setVid(String.valueOf(j + 1));
                                        objPK.setRvid(vid);
                                        System.out.println("PESAN " + jsonResponse.toString());
                                        AhmitsysDtlservices objUpdates = ahmitsysDtlservicesDao.findOne(objPK);
                                        if (objUpdates != null) {
                                            objUpdates.setVstatus(status);
                                            objUpdates.setVerrormsg(messageArr);
                                            ahmitsysDtlservicesDao.update(objUpdates, "SYSTEM");
                                            ahmitsysDtlservicesDao.flush();
                                        }
                                    }

                                }
                                AhmitsysHdrservices ahmitsysHdrservices = ahmitsysHdrservicesDao.findOne(vid);
                                if (ahmitsysHdrservices != null) {
                                    ahmitsysHdrservices.setVstatus(code);
                                    ahmitsysHdrservices.setDstart(new Date(startTime));
                                    ahmitsysHdrservices.setDfinish(new Date(finishTime));
                                    ahmitsysHdrservices.setNexectime(executeTime);
                                    ahmitsysHdrservices.setNrecok(yes);
                                    ahmitsysHdrservices.setNrecnok(no);
                                    ahmitsysHdrservicesDao.update(ahmitsysHdrservices, "SYSTEM");
                                    ahmitsysDtlservicesDao.flush();
                                }
                            }                        
                    }

                } catch (Exception e) {
                    // Any exception from sending or reading the reply, including 4xx and 5xx
                    // replies, ends up here; hasil gets the message or, when that is null, the
                    // exception text, and the failure block below reads codes out of it.
                    finishTime = System.currentTimeMillis();
                    executeTime = finishTime - startTime;
                    hasil = e.getMessage() != null ? e.getMessage() : e.toString();
                    result = false;
                    System.out.println("Response Result " + hasil);

                }
            }

            // On failure every detail row, keyed 1 to the number of rows, is set to N with the
            // same message.
            if (!result) {
                int i = 0;
                for (VoDtlServices detail : listDtlServices) {
                    AhmitsysDtlservicesPK objPK = new AhmitsysDtlservicesPK();
                    objPK.setVid(String.valueOf(i + 1));
                    objPK.setRvid(vid);
                    // The checks look for the codes anywhere in hasil and run in this order, so
                    // text containing both 401 and 500 is reported as 401; hasil -2 from the
                    // settings check reaches the -2 branch.
                    if (hasil.contains("401")) {
                        code = "401";
                        message = "{\"accepted\":\"N\",\"errorMessage\": Unauthorized \"\"}";
                    } else if (hasil.contains("500")) {
                        code = "500";
                        message = "{\"accepted\":\"N\",\"errorMessage\": Internal Server Error \"\"}";
                    } else if (hasil.contains("200")) {
                        // A hasil containing 200 keeps whatever message an earlier step set, such
                        // as the status 0 message or the format messages.
                        code = "200";
                    } else if (hasil.contains("-2")) {
                        code = "-2";
                        message = "there is an empty setting data, please check the settings table.";
                    } else {
                        message = hasil;
                    }

                    AhmitsysDtlservices objUpdates = ahmitsysDtlservicesDao.findOne(objPK);
                    if (objUpdates != null) {
                        objUpdates.setVstatus("N");
                        objUpdates.setVerrormsg(message);
                        ahmitsysDtlservicesDao.update(objUpdates, "SYSTEM");
                        ahmitsysDtlservicesDao.flush();
                    }
                    i++;

                }
                // The header records the chosen code, zero accepted and every detail row as
                // rejected; when no request was sent, start and finish stay 0, giving epoch dates
                // and a zero execution time.
                AhmitsysHdrservices ahmitsysHdrservices = ahmitsysHdrservicesDao.findOne(vid);
                if (ahmitsysHdrservices != null) {
                    ahmitsysHdrservices.setVstatus(code);
                    ahmitsysHdrservices.setDstart(new Date(startTime));
                    ahmitsysHdrservices.setDfinish(new Date(finishTime));
                    ahmitsysHdrservices.setNexectime(executeTime);
                    ahmitsysHdrservices.setNrecok(0L);
                    ahmitsysHdrservices.setNrecnok(listDtlServices.size());
                    ahmitsysHdrservicesDao.update(ahmitsysHdrservices, "SYSTEM");
                    ahmitsysDtlservicesDao.flush();
                }
            }
        }
    }

    /**
     * Posts a payload built by the caller, using vo's url, proxy, timeout and prepared headers,
     * and returns the response body on success or the exception message on failure.
     */
    @Override
    @Transactional(readOnly = false)
    public String dispatchToMD(VoApiExternal vo, JSONObject payload, String vid, int dataLength) {

        String hasil = "";
        String code = "";

        long startTime = System.currentTimeMillis();

        RestTemplate restObject = prepareConnection(vo);
        // The headers are taken from vo as given, so any signing or time header must already be in
        // them.
        HttpEntity<?> entity = new HttpEntity<>(payload, vo.getHeaders());
        ResponseEntity<String> response = null;

        try {
            response = restObject.exchange(vo.getUrl(), HttpMethod.POST, entity, String.class);
            code = String.valueOf(response.getStatusCodeValue());
            hasil = response.getBody().toString();
            // finishTime is taken once the body is read and before the reply is parsed, so the
            // stored time covers only the HTTP exchange.
            long finishTime = System.currentTimeMillis();
            long executeTime = finishTime - startTime;

            JSONParser parser = new JSONParser();
            JSONObject jsonResponse = new JSONObject();
            JSONArray leads = null;
            JSONObject lead = null;
            try {
                jsonResponse = (JSONObject) parser.parse(hasil);
            } catch (ParseException ex) {
                Logger.getLogger(ApiExternalServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
            // This overload reads only the fixed path data.leads and does not use a response
            // pattern, so the reply must have that shape, e.g.
            // {"data":{"leads":[{"accepted":"Y"}]}}.
            jsonResponse = (JSONObject) jsonResponse.get("data");
            leads = (JSONArray) jsonResponse.get("leads");
            int yes = 0;
            int no = 0;
            if (leads.size() > 0) {
                for (int i = 0; i < leads.size(); i++) {
                    try {
                        lead = (JSONObject) parser.parse(leads.get(i).toString());
                    } catch (ParseException ex) {
                        Logger.getLogger(ApiExternalServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    String status = lead.get("accepted").toString();
                    if (status.equals("Y")) {
                        yes++;
                    } else {
                        no++;
                    }
                    AhmitsysDtlservicesPK objPK = new AhmitsysDtlservicesPK();
                    // Lead i updates detail row i + 1 of this header with its accepted value and
                    // its own JSON as the message, e.g. the third lead updates row 3.
                    objPK.setVid(String.valueOf(i + 1));
                    objPK.setRvid(vid);
                    AhmitsysDtlservices objUpdates = ahmitsysDtlservicesDao.findOne(objPK);
                    if (objUpdates != null) {
                        objUpdates.setVstatus(status);
                        objUpdates.setVerrormsg(leads.get(i).toString());
                        ahmitsysDtlservicesDao.update(objUpdates, "SYSTEM");
                        ahmitsysDtlservicesDao.flush();
                    }
                }
            }
            // The header gets the HTTP code, the exchange timing and the yes and no totals.
            AhmitsysHdrservices ahmitsysHdrservices = ahmitsysHdrservicesDao.findOne(vid);
            if (ahmitsysHdrservices != null) {
                ahmitsysHdrservices.setVstatus(code);
                ahmitsysHdrservices.setDstart(new Date(startTime));
                ahmitsysHdrservices.setDfinish(new Date(finishTime));
                ahmitsysHdrservices.setNexectime(executeTime);
                ahmitsysHdrservices.setNrecok(yes);
                ahmitsysHdrservices.setNrecnok(no);
                ahmitsysHdrservicesDao.update(ahmitsysHdrservices, "SYSTEM");
                ahmitsysDtlservicesDao.flush();
            }
        } catch (Exception e) {
            // Any failure, from the request or from reading the reply, returns the exception
            // message in place of the body, which can be null; rows and header are left as they
            // were unless updates had already run before the failure.
            hasil = e.getMessage();
        }
        return hasil;
    }
}
