-- Settings rows of the stand-ins (loaded by stubs/start after schema.sql; replaces the table's rows).
-- The MD stand-in (MdStub.java) knows API key md-stub-key, secret md-stub-secret, the headers
-- X-Api-Key,X-Api-Token and the request name "leads". Its URLs name md.invalid: the proxy
-- settings (proxy-server, proxy-port) send every request to the stand-in.
TRUNCATE AHMMOERP_DTLSETTINGS;

INSERT INTO AHMMOERP_DTLSETTINGS (RSET_VID, VITEMCODE, VITEMNAME, VITEMDESC, BVALID) VALUES
-- modules: LEADS (data as an object), RESULTS (data as an array), PROSPECTS (a request name MD does not know),
-- OUTCOME (results under "outcome"), NOLIST (leads looked for under a key MD's answer lacks), ONEHDR (one header name)
('FORMAT_REQUEST_MD', 'LEADS', 'LEADS', 'leads', 'T'),
('FORMAT_RESPONSE_MD', 'LEADS', 'LEADS', 'data/leads', 'T'),
('HEADER_API', 'LEADS', 'LEADS', 'X-Api-Key,X-Api-Token', 'T'),
('FORMAT_REQUEST_MD', 'RESULTS', 'RESULTS', 'leads', 'T'),
('FORMAT_RESPONSE_MD', 'RESULTS', 'RESULTS', 'data/leads', 'T'),
('HEADER_API', 'RESULTS', 'RESULTS', 'X-Api-Key,X-Api-Token', 'T'),
('FORMAT_REQUEST_MD', 'PROSPECTS', 'PROSPECTS', 'prospects', 'T'),
('FORMAT_RESPONSE_MD', 'PROSPECTS', 'PROSPECTS', 'data/leads', 'T'),
('HEADER_API', 'PROSPECTS', 'PROSPECTS', 'X-Api-Key,X-Api-Token', 'T'),
('FORMAT_REQUEST_MD', 'OUTCOME', 'OUTCOME', 'leads', 'T'),
('FORMAT_RESPONSE_MD', 'OUTCOME', 'OUTCOME', 'outcome/leads', 'T'),
('HEADER_API', 'OUTCOME', 'OUTCOME', 'X-Api-Key,X-Api-Token', 'T'),
('FORMAT_REQUEST_MD', 'NOLIST', 'NOLIST', 'leads', 'T'),
('FORMAT_RESPONSE_MD', 'NOLIST', 'NOLIST', 'data/prospects', 'T'),
('HEADER_API', 'NOLIST', 'NOLIST', 'X-Api-Key,X-Api-Token', 'T'),
('HEADER_API', 'ONEHDR', 'ONEHDR', 'X-Api-Key', 'T'),
-- target MD: every module, the stand-in's own key and secret
('URL_MD', 'MD_LEADS', 'LEADS', 'http://md.invalid/api/leads', 'T'),
('APIKEY_MD', 'MD_LEADS', 'LEADS', 'md-stub-key', 'T'),
('SECRETKEY_MD', 'MD_LEADS', 'LEADS', 'md-stub-secret', 'T'),
('URL_MD', 'MD_RESULTS', 'RESULTS', 'http://md.invalid/api/results', 'T'),
('APIKEY_MD', 'MD_RESULTS', 'RESULTS', 'md-stub-key', 'T'),
('SECRETKEY_MD', 'MD_RESULTS', 'RESULTS', 'md-stub-secret', 'T'),
('URL_MD', 'MD_PROSPECTS', 'PROSPECTS', 'http://md.invalid/api/leads', 'T'),
('APIKEY_MD', 'MD_PROSPECTS', 'PROSPECTS', 'md-stub-key', 'T'),
('SECRETKEY_MD', 'MD_PROSPECTS', 'PROSPECTS', 'md-stub-secret', 'T'),
('URL_MD', 'MD_OUTCOME', 'OUTCOME', 'http://md.invalid/api/results?key=outcome', 'T'),
('APIKEY_MD', 'MD_OUTCOME', 'OUTCOME', 'md-stub-key', 'T'),
('SECRETKEY_MD', 'MD_OUTCOME', 'OUTCOME', 'md-stub-secret', 'T'),
('URL_MD', 'MD_NOLIST', 'NOLIST', 'http://md.invalid/api/leads', 'T'),
('APIKEY_MD', 'MD_NOLIST', 'NOLIST', 'md-stub-key', 'T'),
('SECRETKEY_MD', 'MD_NOLIST', 'NOLIST', 'md-stub-secret', 'T'),
-- target NOKEY: no API key row
('URL_MD', 'NOKEY_LEADS', 'LEADS', 'http://md.invalid/api/leads', 'T'),
('SECRETKEY_MD', 'NOKEY_LEADS', 'LEADS', 'md-stub-secret', 'T'),
-- target BADSECRET: a secret that is not the stand-in's
('URL_MD', 'BADSECRET_LEADS', 'LEADS', 'http://md.invalid/api/leads', 'T'),
('APIKEY_MD', 'BADSECRET_LEADS', 'LEADS', 'md-stub-key', 'T'),
('SECRETKEY_MD', 'BADSECRET_LEADS', 'LEADS', 'not-the-secret', 'T'),
-- what getMdParam reads: target MD complete, NOKEY without its API key
('SDCRM_URL_MD', 'MD', 'URL', 'http://md.invalid/api/leads', 'T'),
('SDCRM_KEY_MD', 'MD', 'APIKEY', 'md-stub-key', 'T'),
('SDCRM_SECRET_MD', 'MD', 'SECRETKEY', 'md-stub-secret', 'T'),
('SDCRM_URL_MD', 'NOKEY', 'URL', 'http://md.invalid/api/leads', 'T'),
('SDCRM_SECRET_MD', 'NOKEY', 'SECRETKEY', 'md-stub-secret', 'T'),
-- the SMS gateway stand-in (SmsGatewayStub.java, account sms-user / sms-secret)
('SMS_GATEWAY', 'SMSPUSH', 'WSDL', 'http://localhost:18280/SmsPush?wsdl', 'T'),
-- the SMTP server stand-in (GreenMail standalone)
('MAIL_SMTP', 'SMTP', 'HOST', 'localhost', 'T'),
('MAIL_SMTP', 'SMTP', 'PORT', '3025', 'T');
