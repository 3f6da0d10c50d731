/*
 * Runs the app's own clients against StubServer loaded with the shipped seed. Before each test the
 * server is started, the app is pointed at its base address, and only then is the Retrofit
 * interface built from ApiClass. The tests check three things: that seeded lookups are filtered by
 * their query parameters and that unmatched ones give empty answers; that a saved attendance is
 * found again by the status query; and the OTP flow. In that flow a code is issued, registration
 * is accepted only with that code, and login and the access token are accepted only with the pin
 * chosen at registration.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;
import java.util.Map;

import retrofit2.Response;

/** The shipped seed answers the app's own clients once the app is pointed at the server. */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    /**
     * The server's root address as start returns it; URLs the seed hands out, such as APIURL and
     * PRD_URL, are expected to be this plus "api/".
     */
    private String base;
    private RetrofitInterface api;

    @Before
    public void start() throws Exception {
        base = StubServer.start("stubs/stubserver/seed.json");
        StubServer.pointAppAt(RuntimeEnvironment.getApplication(), base);
        api = ApiClass.getClient(RuntimeEnvironment.getApplication()).create(RetrofitInterface.class);
    }

    @Test
    public void queryIsAnsweredFromSeedFilteredByItsParameters() throws Exception {
        M05_SchoolLocation school = api.GetSchoolLocationInfo("502").execute().body();
        // School 502 is in the seed and marked verified with "1".
        assertEquals("502", school.getLocation_SchoolID());
        assertEquals("1", school.getLocation_IsVerified());
        // An id with no seeded school still gives a body, but with a null school id, not an error
        // code.
        assertNull(api.GetSchoolLocationInfo("999").execute().body().getLocation_SchoolID());
        // A reason id that matches nothing gives an empty JSON array as text.
        assertEquals("[]", CallWebApi.callWebApiWihQueryString("Attendance", "mode=GetAbscentReason&AbscentReason_ID=2", ""));
        // A client with a base URL of its own is turned here too; the seed names this server.
        Object urls = com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass.getClientNew()
                .create(com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface.class).doGetBaseURLServer().execute().body();
        assertEquals(base + "api/", ((Map<?, ?>) urls).get("APIURL"));
        // A 404 is expected here, even for 9000000001, the number the OTP test treats as known.
        assertEquals(404, api.checkMobileinDB("9000000001").execute().code());
    }

    @Test
    public void savedAttendanceComesBackInTheStatusQuery() throws Exception {
        tbl_Attendance attendance = new tbl_Attendance();
        attendance.setAttendance_PersonID("101");
        attendance.setAttendance_AttendanceType("M");
        attendance.setCommonId("7");
        // The save answers with a list; its first entry echoes the CommonId "7" along with
        // "Success".
        tbl_Attendance saved = api.gettingToSaveAttendanceDetails("token", attendance).execute().body().get(0);
        assertEquals("Success", saved.getResultString());
        assertEquals("7", saved.getCommonId());
        // Found only for the same person and type: type E for 101, or type M for person 102, gives
        // a null result string.
        assertEquals("Success", api.checkAttendanceStatus("101", "2024-01-02", "M").execute().body().getResultString());
        assertNull(api.checkAttendanceStatus("101", "2024-01-02", "E").execute().body().getResultString());
        assertNull(api.checkAttendanceStatus("102", "2024-01-02", "M").execute().body().getResultString());
    }

    @Test
    public void otpIsIssuedToAKnownNumberAndOnlyThatCodeRegisters() throws Exception {
        OTP ask = new OTP();
        ask.setUser_Mobile("9000000001");
        // Posts an OTP object that carries only the mobile number through the app's CallWebApi,
        // and parses the reply back into an OTP.
        OTP issued = OTP.createObjectFromJson(CallWebApi.callWebApiPostMethod_SK("SendOTP", OTP.createJsonFromOTPobject(ask), ""));
        assertEquals("Valid User", issued.getResultString());
        assertEquals(StubServer.otpFor("9000000001"), issued.getOTP_Number());
        assertEquals("SK Attendance", issued.getUserCategory());
        assertEquals(base + "api/", issued.getPRD_URL());

        issued.setPin("4321");
        String right = issued.getOTP_Number();
        // The wrong code is whichever of "1000" and "1001" differs from the issued one, so it is
        // always wrong; for example, if "1000" was issued, "1001" is sent.
        issued.setOTP_Number(right.equals("1000") ? "1001" : "1000");
        assertNotEquals("Success", api.gettingDataSendRegisterServer(issued).execute().body().getResultString());
        issued.setOTP_Number(right);
        // Registering with the right code also sets the pin 4321, which the login and token calls
        // below check.
        assertEquals("Success", api.gettingDataSendRegisterServer(issued).execute().body().getResultString());

        Response<Trainee> login = api.GettingLoginDataFromServer("token", "9000000001", "4321", "-1", "0").execute();
        assertEquals("101", login.body().getTraineeID());
        assertEquals(401, api.GettingLoginDataFromServer("token", "9000000001", "1234", "-1", "0").execute().code());
        // Basic auth over "mobile:pin" in Base64; with the right pin the reply carries a Token
        // header, and with pin 1234 it gives 401.
        String basic = "Basic " + Base64.getEncoder().encodeToString("9000000001:4321".getBytes());
        assertNotNull(api.gettingGetAccessTokenValue(basic).execute().headers().get("Token"));
        assertEquals(401, api.gettingGetAccessTokenValue("Basic " + Base64.getEncoder().encodeToString("9000000001:1234".getBytes())).execute().code());

        ask.setUser_Mobile("9999999999");
        assertEquals("Invalid User", api.gettingDataGetSendOTPObject(ask).execute().body().getResultString());
        // An unknown number is refused and gets no code at all.
        assertNull(StubServer.otpFor("9999999999"));
    }
}
