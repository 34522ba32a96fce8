package id.co.ralrovik.jx.uam.app000.vo;

/**
 * @deskripsi - Class VO HdrService
 * */
public class VoHdrServices {
	/**
	 * Every field, including times and counts, is a String. Values such as dstart, nexec or nrec
	 * are stored exactly as the caller formatted them and are never parsed or checked here.
	 */
	private String vid; 
	private String vurl; 
	private String vmodule; 
	private String vmethod; 
	private String vfiletype;
	private String vipaddress;
	private String vidfrom;
	private String vidto;
	/**
	 * Unlike the Date fields of VoApiExternal, dstart and dfinish here hold text. Comparing them
	 * as strings gives chronological order only if the caller uses a sortable format.
	 */
	private String dstart;
	private String dfinish;
	/**
	 * nexec and the three record counts are null, not 0, when never set. Callers reading them must
	 * handle null before converting them to a number.
	 */
	private String nexec;
	private String nrec;
	private String nrecok;
	private String nrecnok;
	private String vstatus;
	/**
	 * Fields keep no relation to each other, and setters store arguments as given, including null
	 * or empty text.
	 */
	private String vusername;
	
	/**
	 * @return the vid
	 */
	public String getVid() {
		return vid;
	}
	/**
	 * @param vid the vid to set
	 */
	public void setVid(String vid) {
		this.vid = vid;
	}
	/**
	 * @return the vurl
	 */
	public String getVurl() {
		return vurl;
	}
	/**
	 * @param vurl the vurl to set
	 */
	public void setVurl(String vurl) {
		this.vurl = vurl;
	}
	/**
	 * @return the vmodule
	 */
	public String getVmodule() {
		return vmodule;
	}
	/**
	 * @param vmodule the vmodule to set
	 */
	public void setVmodule(String vmodule) {
		this.vmodule = vmodule;
	}
	/**
	 * @return the vmethod
	 */
	public String getVmethod() {
		return vmethod;
	}
	/**
	 * @param vmethod the vmethod to set
	 */
	public void setVmethod(String vmethod) {
		this.vmethod = vmethod;
	}
	/**
	 * @return the vfiletype
	 */
	public String getVfiletype() {
		return vfiletype;
	}
	/**
	 * @param vfiletype the vfiletype to set
	 */
	public void setVfiletype(String vfiletype) {
		this.vfiletype = vfiletype;
	}
	/**
	 * @return the vipaddress
	 */
	public String getVipaddress() {
		return vipaddress;
	}
	/**
	 * @param vipaddress the vipaddress to set
	 */
	public void setVipaddress(String vipaddress) {
		this.vipaddress = vipaddress;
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
	 * @return the dstart
	 */
	public String getDstart() {
		return dstart;
	}
	/**
	 * @param dstart the dstart to set
	 */
	public void setDstart(String dstart) {
		this.dstart = dstart;
	}
	/**
	 * @return the dfinish
	 */
	public String getDfinish() {
		return dfinish;
	}
	/**
	 * @param dfinish the dfinish to set
	 */
	public void setDfinish(String dfinish) {
		this.dfinish = dfinish;
	}
	/**
	 * @return the nexec
	 */
	public String getNexec() {
		return nexec;
	}
	/**
	 * @param nexec the nexec to set
	 */
	public void setNexec(String nexec) {
		this.nexec = nexec;
	}
	/**
	 * @return the nrec
	 */
	public String getNrec() {
		return nrec;
	}
	/**
	 * @param nrec the nrec to set
	 */
	public void setNrec(String nrec) {
		this.nrec = nrec;
	}
	/**
	 * @return the nrecok
	 */
	public String getNrecok() {
		return nrecok;
	}
	/**
	 * @param nrecok the nrecok to set
	 */
	public void setNrecok(String nrecok) {
		this.nrecok = nrecok;
	}
	/**
	 * @return the nrecnok
	 */
	public String getNrecnok() {
		return nrecnok;
	}
	/**
	 * @param nrecnok the nrecnok to set
	 */
	public void setNrecnok(String nrecnok) {
		this.nrecnok = nrecnok;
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
	 * @return the vusername
	 */
	public String getVusername() {
		return vusername;
	}
	/**
	 * @param vusername the vusername to set
	 */
	public void setVusername(String vusername) {
		this.vusername = vusername;
	}
	
	
}
