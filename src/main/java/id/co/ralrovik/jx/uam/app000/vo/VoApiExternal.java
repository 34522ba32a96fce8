package id.co.ralrovik.jx.uam.app000.vo;

import java.util.Date;

import org.springframework.http.HttpHeaders;

/**
 * @deskripsi - Class untuk process API External
 * */
public class VoApiExternal {
	/**
	 * Plain holder with no checks. Every setter stores its argument as given, including null, and
	 * every getter returns it unchanged.
	 */
	private String url;
	/**
	 * PROXY_URL and PROXY_PORT are per-instance fields despite their constant-style names, so each
	 * object carries its own proxy settings.
	 */
	private String PROXY_URL;
	/**
	 * Defaults to 0 when never set, as do timeout and the three record counters.
	 */
	private int PROXY_PORT;
	/**
	 * Held by reference, so changes made through the object passed in or returned by getHeaders
	 * show up in this object.
	 */
	private HttpHeaders headers;
	private String module;
	private String externalid;
	private String method;
	private String fileType;
	private String vidfrom;
	private String vidto;
	private int timeout;
	/**
	 * nrec, nrecok and nrecnok are set independently. Nothing here keeps nrec equal to nrecok plus
	 * nrecnok.
	 */
	private int nrec;
	private int nrecok;
	private int nrecnok;
	private String apikey;
	private String secretkey;
	private String apikeyheader;
	private String apitokenheader;
	private String responsePattern;	
    private String requestPattern;
    /**
     * dstart and dfinish are mutable Dates kept by reference, and nexectime is not derived from
     * them; callers must set all three.
     */
    private Date dstart;
    private Date dfinish;
    private long nexectime;
    private String vstatus;
    private String verrormsg;

	/**
	 * @return the apikey
	 */
	public String getApikey() {
		return apikey;
	}
	/**
	 * @param apikey the apikey to set
	 */
	public void setApikey(String apikey) {
		this.apikey = apikey;
	}
	/**
	 * @return the secretkey
	 */
	public String getSecretkey() {
		return secretkey;
	}
	/**
	 * @param secretkey the secretkey to set
	 */
	public void setSecretkey(String secretkey) {
		this.secretkey = secretkey;
	}
	/**
	 * @return the vidfrom
	 */
	public String getVidfrom() {
		return vidfrom;
	}
	/**
	 * @param vidfrom the vidfrom to set
	 */
	public void setVidfrom(String vidfrom) {
		this.vidfrom = vidfrom;
	}
	/**
	 * @return the vidto
	 */
	public String getVidto() {
		return vidto;
	}
	/**
	 * @param vidto the vidto to set
	 */
	public void setVidto(String vidto) {
		this.vidto = vidto;
	}
	/**
	 * @return the fileType
	 */
	public String getFileType() {
		return fileType;
	}
	/**
	 * @param fileType the fileType to set
	 */
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	/**
	 * @return the method
	 */
	public String getMethod() {
		return method;
	}
	/**
	 * @param method the method to set
	 */
	public void setMethod(String method) {
		this.method = method;
	}
	/**
	 * @return the nrec
	 */
	public int getNrec() {
		return nrec;
	}
	/**
	 * @param nrec the nrec to set
	 */
	public void setNrec(int nrec) {
		this.nrec = nrec;
	}
	/**
	 * @return the nrecok
	 */
	public int getNrecok() {
		return nrecok;
	}
	/**
	 * @param nrecok the nrecok to set
	 */
	public void setNrecok(int nrecok) {
		this.nrecok = nrecok;
	}
	/**
	 * @return the nrecnok
	 */
	public int getNrecnok() {
		return nrecnok;
	}
	/**
	 * @param nrecnok the nrecnok to set
	 */
	public void setNrecnok(int nrecnok) {
		this.nrecnok = nrecnok;
	}
	/**
	 * @return the timeout
	 */
	public int getTimeout() {
		return timeout;
	}
	/**
	 * @param timeout the timeout to set
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @return the pROXY_URL
	 */
	public String getPROXY_URL() {
		return PROXY_URL;
	}
	/**
	 * @param pROXY_URL the pROXY_URL to set
	 */
	public void setPROXY_URL(String pROXY_URL) {
		// Writes the field without this. because the parameter name differs in case. Renaming the
		// parameter to PROXY_URL would shadow the field and turn this into a self-assignment that
		// leaves the field unchanged.
		PROXY_URL = pROXY_URL;
	}
	/**
	 * @return the pROXY_PORT
	 */
	public int getPROXY_PORT() {
		return PROXY_PORT;
	}
	/**
	 * @param pROXY_PORT the pROXY_PORT to set
	 */
	public void setPROXY_PORT(int pROXY_PORT) {
		// Same case-difference reasoning as setPROXY_URL. There is no range check, so any int,
		// including negatives, is kept.
		PROXY_PORT = pROXY_PORT;
	}
	/**
	 * @return the headers
	 */
	public HttpHeaders getHeaders() {
		return headers;
	}
	/**
	 * @param headers the headers to set
	 */
	public void setHeaders(HttpHeaders headers) {
		this.headers = headers;
	}
	/**
	 * @return the module
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module the module to set
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return the externalid
	 */
	public String getExternalid() {
		return externalid;
	}
	/**
	 * @param externalid the externalid to set
	 */
	public void setExternalid(String externalid) {
		this.externalid = externalid;
	}
	/**
	 * @return the apikeyheader
	 */
	public String getApikeyheader() {
		return apikeyheader;
	}
	/**
	 * @param apikeyheader the apikeyheader to set
	 */
	public void setApikeyheader(String apikeyheader) {
		this.apikeyheader = apikeyheader;
	}
	/**
	 * @return the apitokenheader
	 */
	public String getApitokenheader() {
		return apitokenheader;
	}
	/**
	 * @param apitokenheader the apitokenheader to set
	 */
	public void setApitokenheader(String apitokenheader) {
		this.apitokenheader = apitokenheader;
	}
	/**
	 * @return the responsePattern
	 */
	public String getResponsePattern() {
		return responsePattern;
	}
	/**
	 * @param responsePattern the responsePattern to set
	 */
	public void setResponsePattern(String responsePattern) {
		this.responsePattern = responsePattern;
	}
	/**
	 * @return the requestPattern
	 */
	public String getRequestPattern() {
		return requestPattern;
	}
	/**
	 * @param requestPattern the requestPattern to set
	 */
	public void setRequestPattern(String requestPattern) {
		this.requestPattern = requestPattern;
	}
	/**
	 * @return the dstart
	 */
	public Date getDstart() {
		return dstart;
	}
	/**
	 * @param dstart the dstart to set
	 */
	public void setDstart(Date dstart) {
		this.dstart = dstart;
	}
	/**
	 * @return the dfinish
	 */
	public Date getDfinish() {
		return dfinish;
	}
	/**
	 * @param dfinish the dfinish to set
	 */
	public void setDfinish(Date dfinish) {
		this.dfinish = dfinish;
	}
	/**
	 * @return the nexectime
	 */
	public long getNexectime() {
		return nexectime;
	}
	/**
	 * @param nexectime the nexectime to set
	 */
	public void setNexectime(long nexectime) {
		this.nexectime = nexectime;
	}
	/**
	 * @return the vstatus
	 */
	public String getVstatus() {
		return vstatus;
	}
	/**
	 * @param vstatus the vstatus to set
	 */
	public void setVstatus(String vstatus) {
		this.vstatus = vstatus;
	}
	/**
	 * @return the verrormsg
	 */
	public String getVerrormsg() {
		return verrormsg;
	}
	/**
	 * @param verrormsg the verrormsg to set
	 */
	public void setVerrormsg(String verrormsg) {
		this.verrormsg = verrormsg;
	}
	
	
}
