/*
 * A key-value store kept in a SQLite table named main, where each row holds a blob, a type tag and
 * a storage mode. _setvalue turns strings, bitmaps, byte arrays and other objects into bytes.
 * Blobs over the size threshold go into separate files in the internal directory, and the row then
 * keeps only the file name. _getvalue reverses this by the stored tag. Each data method first
 * calls _ensuredatabase, which opens the database lazily, and _initialize must run before any of
 * them so that the fields exist.
 */
package obdalix.twsh.ir;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class db extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table is loaded once for the class and then reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context on the first call only, then runs _class_globals: directly through
     * reflection in shell mode, and otherwise as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "");

            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", obdalix.twsh.ir.db.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.sql.SQL _database = null;
    public anywheresoftware.b4a.randomaccessfile.B4XSerializator _serializer = null;
    public String _internaldir = "";
    public String _db_name = "";
    /**
     * Size limit in bytes. A value stays inside the table only if its byte length is at most this
     * number.
     */
    public int _size_threshold = 0;
    /**
     * Tags stored in data_type. _getvalue matches them in this order, so case 0 means string, 1
     * bitmap, 2 bytes and 3 serialized object.
     */
    public int _t_string = 0;
    public int _t_bitmap = 0;
    public int _t_bytes = 0;
    public int _t_object = 0;
    /**
     * Values for storage_mode: _mode_db keeps the bytes in the row, and _mode_file keeps a UTF-8
     * file name instead.
     */
    public int _mode_db = 0;
    public int _mode_file = 0;
    public igolub.android.webkit.modules.WebSettingsModule _websettingsmodule = null;
    public igolub.android.webkit.modules.URLUtilModule _urlutilmodule = null;
    public igolub.android.webkit.modules.UltimateWebViewClientModule _ultimatewebviewclientmodule = null;
    public igolub.android.webkit.modules.SslErrorModule _sslerrormodule = null;
    public igolub.android.webkit.modules.PermissionRequestModule _permissionrequestmodule = null;
    public igolub.android.webkit.modules.MimeTypeMapModule _mimetypemapmodule = null;
    public igolub.android.webkit.modules.HitTestResultModule _hittestresultmodule = null;
    public igolub.android.webkit.modules.FileChooserParamsModule _filechooserparamsmodule = null;
    public igolub.android.webkit.modules.ConsoleMessageModule _consolemessagemodule = null;
    public obdalix.twsh.ir.main _main = null;
    public obdalix.twsh.ir.newevents _newevents = null;
    public obdalix.twsh.ir.restart _restart = null;
    public obdalix.twsh.ir.doubletaptoclose _doubletaptoclose = null;
    public obdalix.twsh.ir.httputils2service _httputils2service = null;
/**
 * Opens the database only while it is not yet initialized, so later calls cost nothing. The key
 * column is the primary key, so each key has at most one row.
 */
public String _ensuredatabase() throws Exception{
if (_database.IsInitialized()==false) { 
_database.Initialize(_internaldir,_db_name,anywheresoftware.b4a.keywords.Common.True);
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB, data_type INTEGER, storage_mode INTEGER)");
 };
return "";
}
public String  _class_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_serializer = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_internaldir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_db_name = "ultimate_storage.db";
// 1024*1024 = 1048576. A value of exactly 1048576 bytes is still stored in the row, because the
// check in _setvalue is strictly greater than.
_size_threshold = (int) (1024*1024);
_t_string = (int) (1);
_t_bitmap = (int) (2);
_t_bytes = (int) (3);
_t_object = (int) (4);
_mode_db = (int) (0);
_mode_file = (int) (1);
return "";
}

public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Writes each default whose key is missing, all in one transaction. If any step throws,
 * TransactionSuccessful is skipped and EndTransaction discards the batch.
 */
public String  _initdefaults(anywheresoftware.b4a.objects.collections.Map _defs) throws Exception{
anywheresoftware.b4a.BA.IterableList keys;
int index;
int keyCount;
String _k = "";
_ensuredatabase();
_database.BeginTransaction();
try {
keys = _defs.Keys();
index = 0;
keyCount = keys.getSize();
while (index < keyCount) {
_k = BA.ObjectToString(keys.Get(index));
index = index + 1 ;
// Only -1 counts as absent. A key holding an empty string returns 0 and keeps its value.
if (_hasentry(_k)==-1) { 
_setvalue(_k,_defs.Get((Object)(_k)));};
 }
;
_database.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("","DB InitDefaults Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
// Runs after both the success path and the catch, so the transaction is always closed.
_database.EndTransaction();
return "";
}
public Object  _getvalue(String _key) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
int _storage = 0;
int _dtype = 0;
byte[] _raw = null;
String _filename = "";
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
Object _ret = null;
_ensuredatabase();
// Null is returned for a missing key, a missing blob file, an unknown type tag or any error.
_ret = anywheresoftware.b4a.keywords.Common.Null;
try {
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _database.ExecQuery2("SELECT value, data_type, storage_mode FROM main WHERE key = ?",new String[]{_key}));
if (_rs.NextRow()) { 
_storage = _rs.GetInt("storage_mode");
_dtype = _rs.GetInt("data_type");
_raw = _rs.GetBlob("value");
if (_storage==_mode_file) { 
// the row holds only the name of the file with the data
_filename = anywheresoftware.b4a.keywords.Common.BytesToString(_raw,(int) (0),_raw.length,"UTF8");
// The row can point to a file that is gone. The result set is closed before the early return,
// because the final Close is skipped on that path.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_internaldir,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
_rs.Close();
return anywheresoftware.b4a.keywords.Common.Null;
 };
_raw = anywheresoftware.b4a.keywords.Common.File.ReadBytes(_internaldir,_filename);
 };
// Both storage modes reach this point with the actual value bytes in _raw.
switch (BA.switchObjectToInt(_dtype,_t_string,_t_bitmap,_t_bytes,_t_object)) {
case 0: {
_ret = (Object)(anywheresoftware.b4a.keywords.Common.BytesToString(_raw,(int) (0),_raw.length,"UTF8"));
 break; }
case 1: {
_inp = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_inp.InitializeFromBytesArray(_raw,(int) (0),_raw.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2((java.io.InputStream)(_inp.getObject()));
_ret = (Object)(_bmp.getObject());
 break; }
case 2: {
_ret = (Object)(_raw);
 break; }
case 3: {
_ret = _serializer.ConvertBytesToObject(_raw);
 break; }
}
;
 };
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("","DB Get Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
// The query may have failed before the wrapper was filled, so Close is attempted only on an
// initialized wrapper.
if (_rs.IsInitialized()) { 
_rs.Close();};
 };
return _ret;
}
/**
 * Because _getvalue gives Null for every failure, a stored value that cannot be read also yields
 * _defval.
 */
public Object  _getvalueordefault(String _key,Object _defval) throws Exception{
Object _v = null;
_v = _getvalue(_key);
return (_v== anywheresoftware.b4a.keywords.Common.Null ? _defval : _v);
}
// Returns -1 if the key is missing, 0 for an empty string value and 1 otherwise.
public int  _hasentry(String _key) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_ensuredatabase();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
int _ret = (int) (-1);
try {
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _database.ExecQuery2("SELECT value, data_type FROM main WHERE key = ?",new String[]{_key}));
if (_rs.NextRow()) { 
_ret = (int) (1);
// Only string rows can report 0, and only when their bytes are empty. Any other type, even with
// zero bytes, counts as 1.
if (_rs.GetInt("data_type")==_t_string) { 
final byte[] _raw = _rs.GetBlob("value");
if (_raw.length==0) { 
_ret = (int) (0);};
 };
 };
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("","DB Has Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _ret;
}
/**
 * Picks the type tag by checking String, then Bitmap, then byte[], and sends anything else through
 * the serializer. Errors are logged, and the previous value may already be deleted by then.
 */
public String  _setvalue(String _key,Object _value) throws Exception{
int _tag = 0;
byte[] _data = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpw = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outp = null;
String _fname = "";
_ensuredatabase();
try {
// Storing Null deletes the key instead of writing a row.
if (_value== anywheresoftware.b4a.keywords.Common.Null) { 
_removevalue(_key);
return "";
 };
_tag = 0;
_data = new byte[(int) (0)];
;
if (_value instanceof String) { 
_tag = _t_string;
_data = BA.ObjectToString(_value).getBytes("UTF8");
 }else if(_value instanceof android.graphics.Bitmap){
_tag = _t_bitmap;
_bmpw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpw = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_value));
_outp = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outp.InitializeToBytesArray((int) (0));
// PNG is lossless, so the quality value of 100 does not change the output. The bitmap decodes back
// through Initialize2 in _getvalue.
_bmpw.WriteToStream((java.io.OutputStream)(_outp.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_data = _outp.ToBytesArray();
_outp.Close();
 }else if(_value instanceof byte[]){
_tag = _t_bytes;
_data = (byte[])(_value);
 }else {
_tag = _t_object;
_data = _serializer.ConvertObjectToBytes(_value);
 };
// large values go to a separate file and the row keeps only its name
if (_data.length>_size_threshold) { 
// the old value goes first: its file may have the same name as the new one
_removevalue(_key);
// The same key always yields the same file name, so a rewrite replaces the old file in place.
_fname = _blobfilename(_key);
anywheresoftware.b4a.keywords.Common.File.WriteBytes(_internaldir,_fname,_data);
// _insertrow calls _removevalue again, but the old row is already gone by then, so the file just
// written is not deleted.
_insertrow(_key,_fname.getBytes("UTF8"),_tag,_mode_file);
 }else {
_insertrow(_key,_data,_tag,_mode_db);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("","DB Set Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Deletes the backing file only for rows in file mode, then deletes the row. A missing key does
 * nothing.
 */
public String  _removevalue(String _key) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
byte[] _raw = null;
String _filename = "";
_ensuredatabase();
try {
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _database.ExecQuery2("SELECT value, storage_mode FROM main WHERE key = ?",new String[]{_key}));
if (_rs.NextRow() && _rs.GetInt("storage_mode")==_mode_file) { 
_raw = _rs.GetBlob("value");
_filename = anywheresoftware.b4a.keywords.Common.BytesToString(_raw,(int) (0),_raw.length,"UTF8");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_internaldir,_filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_internaldir,_filename);};
 };
_rs.Close();
// Runs after the result set is closed, whether or not a row was found.
_database.ExecNonQuery2("DELETE FROM main WHERE key = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_key}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Deleting first keeps the primary-key insert from failing on an existing key. It also removes an
 * old blob file when a small value replaces a large one.
 */
public String  _insertrow(String _key,byte[] _data,int _tag,int _mode) throws Exception{
_removevalue(_key);
_database.ExecNonQuery2("INSERT INTO main VALUES(?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_key),(Object)(_data),(Object)(_tag),(Object)(_mode)}));
return "";
}
public String  _blobfilename(String _key) throws Exception{
int _i = 0;
String _enc = "";
// each character of the key as four hex digits: two keys never share a file
{
final int step = 1;
final int limit = (int) (_key.length()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// Adding 0x10000 and dropping the first hex digit pads each character to four digits. For key
// "ab": 'a' = 0x61 becomes "10061" and then "0061", and 'b' becomes "0062", giving
// "blob_00610062".
_enc = _enc+Integer.toHexString(0x10000+anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_key.substring(_i,(int) (_i+1))))).substring(1);
 }
};
_enc = "blob_"+_enc;
return _enc;
}
/**
 * Gives _defval when the stored value is of any type other than String.
 */
public String  _getstring(String _key,String _defval) throws Exception{
Object _v = null;
_v = _getvalue(_key);
if (_v!= anywheresoftware.b4a.keywords.Common.Null && (_v instanceof String)) { 
return BA.ObjectToString(_v);
 };
return _defval;
}
/**
 * Records the sender, but no sub is dispatched by name here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
