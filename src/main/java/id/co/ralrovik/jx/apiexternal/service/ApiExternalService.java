package id.co.ralrovik.jx.apiexternal.service;

import id.co.ralrovik.jx.uam.app000.vo.VoApiExternal;

import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

/**
 * Stores external API data into staging and sends it to MD. Each saveToStaging overload returns
 * the header vid, then the vid of each detail row it stored. The dispatchToMD(String) overload
 * works from a stored header vid.
 */
public interface ApiExternalService {
	
	/**
	 * @function sha256Hashing
	 * @param data
	 * @return String hash value
	 */
	public String sha256Hashing(String data);
	
	/**
     * @param vo
     * @param data
     * @return the vid of the AHMITSYS_HDRSERVICES row, then the vid of each AHMITSYS_DTLSERVICES row
     */
    public List<String> saveToStaging(VoApiExternal vo, JSONObject data);
    
    /**
     * @param vo
     * @param data
     * @return the vid of the AHMITSYS_HDRSERVICES row, then the vid of each AHMITSYS_DTLSERVICES row
     */
    public List<String> saveToStaging(VoApiExternal vo, JSONArray data);
    
    /**
     * @param vo
     * @param requestList
     * @param responseList
     * @return the vid of the AHMITSYS_HDRSERVICES row, then the vid of each AHMITSYS_DTLSERVICES row
     */
    public List<String> saveToStaging(VoApiExternal vo, List requestList,List responseList);
    
    /**
     * @param vo
     * @param payload
     * @param vid
     * @param dataLength
     * @return result send data Marketing Data
     */
    public String dispatchToMD(VoApiExternal vo, JSONObject payload, String vid, final int dataLength);
    
    /**
     * @param vid
     */
    public void dispatchToMD(String vid);
    
}
