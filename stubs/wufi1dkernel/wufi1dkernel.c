/*
 * Stand-in for the WUFI 1D hygrothermal kernel (libwufi1dkernel), which cannot
 * be had. It holds only the ten JNI functions of ext.libWUFI1DKernel that
 * wufi.wufi1d.Core reaches, and computes from what they are given:
 * isothermal one-dimensional vapour diffusion in relative humidity, implicit
 * in time, over the grid and materials of the calling program. The boundary
 * nodes take the ambient values of the last wufiTransBound (surface transfer
 * coefficients are taken as infinite, as WUFI-Bio sets them). Relative
 * humidity is a fraction, temperatures in C, times in s, pressure in Pa.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define MAXCTX 256
#define MAXMAT 16
#define FSOR 1
#define FMU 6
#define FENT 7
#define MAXIT 200

#define ERR_INSTANCE -1
#define ERR_MATERIAL -2
#define ERR_FUNCTION -3
#define ERR_INDEX -6
#define ERR_INCOMPLETE -7
#define ERR_MODE -10
#define ERR_DIVERGED -20

typedef struct {
    int n;
    double *x, *y;
} table_t;

typedef struct {
    int nx;               /* number of nodes */
    double *x;            /* node coordinates [m] */
    int *ks;              /* material of each node, 1-based */
    table_t sor[MAXMAT + 1], mu[MAXMAT + 1];
    double fiw, fie, press;
} ctx_t;

static ctx_t *contexts[MAXCTX];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static ctx_t *get(jint id) {
    ctx_t *c = NULL;
    pthread_mutex_lock(&lock);
    if (id >= 0 && id < MAXCTX) c = contexts[id];
    pthread_mutex_unlock(&lock);
    return c;
}

/* linear interpolation in a table, constant outside it; the slope is returned in *d */
static double interp(const table_t *t, double v, double *d) {
    int i;
    *d = 0;
    if (t->n == 0) return 0;
    if (v <= t->x[0]) return t->y[0];
    if (v >= t->x[t->n - 1]) return t->y[t->n - 1];
    for (i = 1; v > t->x[i]; i++);
    *d = (t->y[i] - t->y[i - 1]) / (t->x[i] - t->x[i - 1]);
    return t->y[i - 1] + *d * (v - t->x[i - 1]);
}

static double psat(double t) {
    return t >= 0 ? 611 * exp(17.08 * t / (234.18 + t)) : 611 * exp(22.44 * t / (272.44 + t));
}

/* vapour permeability [kg/(m s Pa)] of material m at relative humidity fi and temperature t */
static double delta(const ctx_t *c, int m, double fi, double t, double press) {
    double d, mu = c->mu[m].n ? interp(&c->mu[m], fi, &d) : 1;
    return 2.0e-7 * pow(t + 273.15, 0.81) / press / (mu > 0 ? mu : 1);
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiCreateContext(JNIEnv *env, jclass cls) {
    int id;
    pthread_mutex_lock(&lock);
    for (id = 1; id < MAXCTX && contexts[id]; id++);
    if (id < MAXCTX) {
        contexts[id] = calloc(1, sizeof(ctx_t));
        contexts[id]->press = 101325;
    }
    pthread_mutex_unlock(&lock);
    return id < MAXCTX ? id : ERR_INSTANCE;
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiDeleteContext(JNIEnv *env, jclass cls, jint id) {
    int m;
    ctx_t *c = get(id);
    if (!c) return ERR_INSTANCE;
    pthread_mutex_lock(&lock);
    contexts[id] = NULL;
    pthread_mutex_unlock(&lock);
    for (m = 0; m <= MAXMAT; m++) {
        free(c->sor[m].x); free(c->sor[m].y); free(c->mu[m].x); free(c->mu[m].y);
    }
    free(c->x); free(c->ks); free(c);
    return 0;
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiSetGrid1(JNIEnv *env, jclass cls, jint id, jint nim,
        jobject x, jint xoff, jdouble r0, jobject ks, jint ksoff) {
    int i;
    ctx_t *c = get(id);
    if (!c) return ERR_INSTANCE;
    if (nim < 2) return ERR_INDEX;
    c->nx = nim + 1;
    c->x = realloc(c->x, c->nx * sizeof(double));
    c->ks = realloc(c->ks, c->nx * sizeof(int));
    (*env)->GetDoubleArrayRegion(env, x, xoff / 8, c->nx, c->x);
    (*env)->GetIntArrayRegion(env, ks, ksoff / 4, c->nx, (jint *) c->ks);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        c->nx = 0;
        return ERR_INDEX;
    }
    for (i = 0; i < c->nx; i++) {
        if (c->ks[i] < 1 || c->ks[i] > MAXMAT) {
            c->nx = 0;
            return ERR_MATERIAL;
        }
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiSetParameter(JNIEnv *env, jclass cls, jint id, jint calcte,
        jint calcfi, jint calcdw, jint hiac, jint conv, jint hiconv, jint evap, jint fusion, jint atsc, jint steps,
        jint stage) {
    return get(id) ? 0 : ERR_INSTANCE;
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiSetSurfaceCondition(JNIEnv *env, jclass cls, jint id,
        jdouble press, jdouble alfaw, jdouble sdw, jdouble rabsw, jdouble remisw, jdouble rainw, jint outw,
        jint radw, jint t4w, jdouble alfae, jdouble sde, jdouble rabse, jdouble remise, jdouble raine, jint oute,
        jint rade, jint t4e) {
    ctx_t *c = get(id);
    if (!c) return ERR_INSTANCE;
    c->press = press;
    return 0;
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiSetMaterial(JNIEnv *env, jclass cls, jint id, jint imat,
        jdouble rho, jdouble por, jdouble cap, jint nofi) {
    if (!get(id)) return ERR_INSTANCE;
    return imat >= 1 && imat <= MAXMAT ? 0 : ERR_MATERIAL;
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiSetMaterialFunction1(JNIEnv *env, jclass cls, jint id,
        jint imat, jint itype, jint mode, jint n, jobject x, jint xoff, jobject y, jint yoff) {
    table_t *t;
    ctx_t *c = get(id);
    if (!c) return ERR_INSTANCE;
    if (imat < 1 || imat > MAXMAT) return ERR_MATERIAL;
    if (itype < FSOR || itype > FENT) return ERR_FUNCTION;
    if (mode != 0) return ERR_MODE;
    if (n < 0) return ERR_INDEX;
    if (itype != FSOR && itype != FMU) return 0; /* tables of other properties play no part here */
    t = itype == FSOR ? &c->sor[imat] : &c->mu[imat];
    t->n = 0;
    if (n == 0) return 0;
    t->x = realloc(t->x, n * sizeof(double));
    t->y = realloc(t->y, n * sizeof(double));
    (*env)->GetDoubleArrayRegion(env, x, xoff / 8, n, t->x);
    (*env)->GetDoubleArrayRegion(env, y, yoff / 8, n, t->y);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return ERR_INDEX;
    }
    t->n = n;
    return 0;
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiTransBound(JNIEnv *env, jclass cls, jint id, jdouble alfaw,
        jdouble sdw, jdouble tew, jdouble fiw, jdouble radsw, jdouble radlw, jdouble rainw, jdouble alfae,
        jdouble sde, jdouble tee, jdouble fie, jdouble radse, jdouble radle, jdouble raine, jdouble press) {
    ctx_t *c = get(id);
    if (!c) return ERR_INSTANCE;
    c->fiw = fiw;
    c->fie = fie;
    if (press > 0) c->press = press;
    return 0;
}

JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiSoriso1(JNIEnv *env, jclass cls, jint id, jint imat,
        jdouble fi, jobject w, jint woff, jobject dwdfi, jint dwoff) {
    double wv, dv;
    ctx_t *c = get(id);
    if (!c) return ERR_INSTANCE;
    if (imat < 1 || imat > MAXMAT) return ERR_MATERIAL;
    wv = interp(&c->sor[imat], fi, &dv);
    (*env)->SetDoubleArrayRegion(env, w, woff / 8, 1, &wv);
    (*env)->SetDoubleArrayRegion(env, dwdfi, dwoff / 8, 1, &dv);
    return 0;
}

/*
 * One time step of dt seconds. For every interior node i with control volume
 * dx_i: dx_i (w_i(fi) - w_i(fi_old)) / dt = sum over both neighbours j of
 * g_ij (p_j - p_i), p = fi psat(te), g_ij the conductance of half a spacing in
 * the material of each node. The storage is linearised about the last iterate
 * (mass-conserving Picard) and each iterate solved as a tridiagonal system.
 */
JNIEXPORT jint JNICALL Java_ext_libWUFI1DKernel_wufiStep1(JNIEnv *env, jclass cls, jint id, jdouble dt, jint n,
        jobject te, jint teoff, jobject fi, jint fioff, jobject w, jint woff, jobject it, jint itoff,
        jobject resfi, jint resfioff, jobject reste, jint resteoff, jobject flag, jint flagoff) {
    ctx_t *c = get(id);
    double *t, *f, *fold, *wold, *ww, *ps, *g, *a, *b, *d, *r, res = 0, zero = 0, cap;
    int i, k = 0, ok = 1, iflag;
    if (!c) return ERR_INSTANCE;
    if (c->nx == 0) return ERR_INCOMPLETE;
    if (n != c->nx || dt <= 0) return ERR_INDEX;
    t = malloc(11 * n * sizeof(double));
    f = t + n; fold = f + n; wold = fold + n; ww = wold + n; ps = ww + n; g = ps + n; a = g + n; b = a + n;
    d = b + n; r = d + n;
    (*env)->GetDoubleArrayRegion(env, te, teoff / 8, n, t);
    (*env)->GetDoubleArrayRegion(env, fi, fioff / 8, n, fold);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        free(t);
        return ERR_INDEX;
    }
    fold[0] = c->fiw;
    fold[n - 1] = c->fie;
    for (i = 0; i < n; i++) {
        ps[i] = psat(t[i]);
        wold[i] = interp(&c->sor[c->ks[i]], fold[i], &cap);
        f[i] = fold[i];
    }
    for (k = 1; k <= MAXIT; k++) {
        /* conductances between i and i+1, at the last iterate */
        for (i = 0; i < n - 1; i++) {
            double h = (c->x[i + 1] - c->x[i]) / 2;
            g[i] = 1 / (h / delta(c, c->ks[i], f[i], t[i], c->press)
                        + h / delta(c, c->ks[i + 1], f[i + 1], t[i + 1], c->press));
        }
        /* rows: a f[i-1] + b f[i] + d f[i+1] = r; the boundary rows fix the ambient */
        a[0] = 0; b[0] = 1; d[0] = 0; r[0] = c->fiw;
        a[n - 1] = 0; b[n - 1] = 1; d[n - 1] = 0; r[n - 1] = c->fie;
        for (i = 1; i < n - 1; i++) {
            double vol = (c->x[i + 1] - c->x[i - 1]) / 2 / dt;
            double wk = interp(&c->sor[c->ks[i]], f[i], &cap);
            a[i] = -g[i - 1] * ps[i - 1];
            d[i] = -g[i] * ps[i + 1];
            b[i] = vol * cap + (g[i - 1] + g[i]) * ps[i];
            r[i] = vol * (cap * f[i] - wk + wold[i]);
        }
        /* Thomas algorithm */
        for (i = 1; i < n; i++) {
            double m = a[i] / b[i - 1];
            b[i] -= m * d[i - 1];
            r[i] -= m * r[i - 1];
        }
        res = 0;
        for (i = n - 1; i >= 0; i--) {
            ww[i] = (r[i] - (i < n - 1 ? d[i] * ww[i + 1] : 0)) / b[i];
        }
        for (i = 0; i < n; i++) {
            if (isnan(ww[i])) ok = 0;
            if (fabs(ww[i] - f[i]) > res) res = fabs(ww[i] - f[i]);
            f[i] = ww[i] < 0 ? 0 : ww[i];
        }
        if (!ok || res < 1e-8) break;
    }
    for (i = 0; i < n; i++) ww[i] = interp(&c->sor[c->ks[i]], f[i], &cap);
    iflag = res < 1e-8 ? 0 : 1;
    if (k > MAXIT) k = MAXIT;
    (*env)->SetDoubleArrayRegion(env, fi, fioff / 8, n, f);
    (*env)->SetDoubleArrayRegion(env, w, woff / 8, n, ww);
    (*env)->SetIntArrayRegion(env, it, itoff / 4, 1, &k);
    (*env)->SetDoubleArrayRegion(env, resfi, resfioff / 8, 1, &res);
    (*env)->SetDoubleArrayRegion(env, reste, resteoff / 8, 1, &zero);
    (*env)->SetIntArrayRegion(env, flag, flagoff / 4, 1, &iflag);
    free(t);
    return ok ? 0 : ERR_DIVERGED;
}
