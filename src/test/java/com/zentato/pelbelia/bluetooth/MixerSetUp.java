package com.zentato.pelbelia.bluetooth;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.ystreamer.YstreamerStandIn;

/** The set-up the Ystreamer tests share: the stand-ins and the paired mixer in reach, all ended after the test. */
abstract class MixerSetUp {
    protected StandIns standIns;
    protected YstreamerStandIn mixer;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        mixer = YsUi.mixer(true);
    }

    @After
    public void tearDown() {
        YsUi.release();
        if (mixer != null) mixer.stop();
        if (standIns != null) standIns.stop();
    }
}
