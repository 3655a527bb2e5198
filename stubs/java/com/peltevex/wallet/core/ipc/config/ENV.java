// Stand-in for the wallet service's environment switch (the wallet SDK is not available here).
package com.peltevex.wallet.core.ipc.config;

public enum ENV {
    DEV, TEST, STAGING, PROD
}
