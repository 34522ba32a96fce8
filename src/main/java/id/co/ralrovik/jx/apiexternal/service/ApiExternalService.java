package id.co.ralrovik.jx.apiexternal.service;

import id.co.ralrovik.jx.uam.app000.vo.VoApiExternal;

import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

/**
 * Stores external API data into staging and sends it to MD. Each saveToStaging overload returns
 * the result flag, the header vid and the module, in that order. The dispatchToMD(String) overload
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
     * @param js
     * @return List hasil = vResult (SUCCESS/FAILED), vid from AHMITSYS_HDRSERVICES, Module
     */
    public List<String> saveToStaging(VoApiExternal vo, JSONObject js);
    
    /**
     * @param vo
     * @param jsonArray
     * @return List hasil = vResult (SUCCESS/FAILED), vid from AHMITSYS_HDRSERVICES, Module
     */
    public List<String> saveToStaging(VoApiExternal vo, JSONArray jsonArray);
    
    /**
     * @param vo
     * @param headers
     * @param bodies
     * @return List hasil = vResult (SUCCESS/FAILED), vid from AHMITSYS_HDRSERVICES, Module
     */
    public List<String> saveToStaging(VoApiExternal vo, List headers,List bodies);
    
    /**
     * @param vo
     * @param jsonHeaders
     * @param jsonBody
     * @param selectedRow
     * @return result send data Marketing Data
     */
    public String dispatchToMD(VoApiExternal vo, JSONObject jsonHeaders, String jsonBody, final int selectedRow);
    
    /**
     * @param vid
     */
    public void dispatchToMD(String vid);
    
}
