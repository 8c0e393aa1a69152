package versions;

import helper.HelperHandle;

import setup.LoaderConfig;

/**
 * Makes the loader for a LoaderConfig (app.m3u8.DownloadManager makes a ui.LoadingDialog). Only
 * what its implementer overrides.
 */
public interface AdLoader {
    HelperHandle createLoader(LoaderConfig loaderConfig);
}
